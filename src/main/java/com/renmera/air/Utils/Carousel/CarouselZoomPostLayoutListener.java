package com.renmera.air.Utils.Carousel;

import android.view.View;

/**
 * Shows the centred cover at full size and shrinks the others towards the edges.
 */
public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public void transformChild(View child, float centreOffset, int orientation) {
        float scale = 1f - 0.3f * Math.abs(centreOffset);
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
