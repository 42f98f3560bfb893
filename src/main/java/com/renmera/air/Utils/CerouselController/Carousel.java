/*
 * Lays the adapter's views out in one row. Each view has the fixed child size, the views are
 * spaced a fraction of the child width apart, and the row is shifted so the selected index sits in
 * the middle. setAdapter builds every view once and gives each a click listener that calls
 * setSelection with its index. setSelection marks that child as selected, lays the row out again
 * and notifies the listener.
 */
package com.renmera.air.Utils.CerouselController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * A row of the adapter's views, each childWidth x childHeight, placed side by side with the
 * selected one in the middle; a tap on a side view selects it and tells the listener.
 */
public class Carousel extends ViewGroup {

    public interface OnItemSelectedListener {
        void onItemSelected(View parent, int position);
    }

    private Adapter mAdapter;
    private OnItemSelectedListener mListener;
    private int mSelection = 0;
    /**
     * Child size in pixels, used both to measure each child exactly and to place it.
     */
    private int mChildWidth = 280, mChildHeight = 400;
    /**
     * Distance between neighbouring left edges as a fraction of the child width. With 0.5, the
     * views overlap by half.
     */
    private float mSpacing = 0.5f;
    private int mSlowDownCoefficient = 1;

    public Carousel(Context context) {
        super(context);
    }

    public Carousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every view is created at once with a null convertView, so later changes to the adapter's
     * data are not shown until setAdapter is called again.
     */
    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            final int position = i;
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelection(position);
                }
            });
            addView(child);
        }
        requestLayout();
    }

    public void setSelection(int position) {
        // With no adapter, or an index outside the children, the index is stored but no child is
        // marked selected and no listener is called. onLayout still centres on the stored index.
        if (mAdapter == null || position < 0 || position >= getChildCount()) {
            mSelection = position;
            return;
        }
        mSelection = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        requestLayout();
        if (mListener != null) {
            mListener.onItemSelected(getChildAt(position), position);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * This setter and the three below it only store the value. It takes effect at the next measure
     * or layout, which these setters do not request.
     */
    public void setSpacing(float spacing) {
        mSpacing = spacing;
    }

    public void setSlowDownCoefficient(int coefficient) {
        mSlowDownCoefficient = coefficient;
    }

    public void setChildWidth(int width) {
        mChildWidth = width;
    }

    public void setChildHeight(int height) {
        mChildHeight = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(mChildWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mChildHeight, MeasureSpec.EXACTLY));
        }
        // resolveSize reports the child size where the parent allows it. An exact spec from the
        // parent overrides it.
        setMeasuredDimension(resolveSize(mChildWidth, widthMeasureSpec), resolveSize(mChildHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int step = (int) (mChildWidth * mSpacing);
        int left = (r - l - mChildWidth) / 2;
        int top = (b - t - mChildHeight) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            // Example: in a width of 1000 with the default size, left = (1000 - 280) / 2 = 360 and
            // step = 140. With selection 2, child 0 starts at 80, child 2 at 360 and child 3 at
            // 500.
            int x = left + (i - mSelection) * step;
            getChildAt(i).layout(x, top, x + mChildWidth, top + mChildHeight);
        }
    }
}
