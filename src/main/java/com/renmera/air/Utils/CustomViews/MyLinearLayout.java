/*
 * Draws its children scaled by one factor on both axes about the layout's centre. The scale is
 * applied only while drawing, so the children's layout, measured size and touch areas stay
 * unscaled.
 */
package com.renmera.air.Utils.CustomViews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that draws its children scaled about its centre by setScaleBoth.
 */
public class MyLinearLayout extends LinearLayout {

    private float scale = 1.0f;

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleBoth(float scale) {
        this.scale = scale;
        // invalidate is enough here, since layout does not depend on the scale.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // save and restore keep the scale from leaking into anything drawn on this canvas after
        // the children.
        canvas.save();
        canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
