package com.renmera.air.Utils.CerouselController;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The cover-flow form of the Carousel: the selected cover is drawn over its neighbours.
 */
public class CoverFlowCarousel extends Carousel {

    public CoverFlowCarousel(Context context) {
        super(context);
        setChildrenDrawingOrderEnabled(true);
    }

    public CoverFlowCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int selected = 0;
        for (int c = 0; c < childCount; c++) {
            if (getChildAt(c).isSelected()) {
                selected = c;
            }
        }
        // The selected child last, the others in order around it.
        if (i == childCount - 1) {
            return selected;
        }
        return i >= selected ? i + 1 : i;
    }
}
