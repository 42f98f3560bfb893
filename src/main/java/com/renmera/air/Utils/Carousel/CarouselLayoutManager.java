package com.renmera.air.Utils.Carousel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear layout manager for the issue carousel that hands every laid-out child to its
 * PostLayoutListener (which scales it by its distance from the centre) after each layout and
 * scroll. A horizontal list begins and ends half the free width (its width less one cover's) in, so
 * that the first and the last cover can each be brought to the middle.
 */
public class CarouselLayoutManager extends LinearLayoutManager {

    /** Adjusts one child after it was placed; centreOffset is -1..1 from the middle. */
    public interface PostLayoutListener {
        void transformChild(View child, float centreOffset, int orientation);
    }

    private PostLayoutListener mPostLayoutListener;

    private int mEdge;

    public CarouselLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public void setPostLayoutListener(PostLayoutListener listener) {
        mPostLayoutListener = listener;
        requestLayout();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == HORIZONTAL && state.getItemCount() > 0) {
            View cover = getChildCount() > 0 ? getChildAt(0) : recycler.getViewForPosition(0);
            measureChildWithMargins(cover, 0, 0);
            mEdge = Math.max(0, (getWidth() - OrientationHelper.createHorizontalHelper(this).getDecoratedMeasurement(cover)) / 2);
            if (getChildCount() == 0) {
                recycler.recycleView(cover);
            }
        }
        super.onLayoutChildren(recycler, state);
        transformChildren();
    }

    @Override
    public int getPaddingLeft() {
        return super.getPaddingLeft() + mEdge;
    }

    @Override
    public int getPaddingRight() {
        return super.getPaddingRight() + mEdge;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        return scrolled;
    }

    private void transformChildren() {
        if (mPostLayoutListener == null) {
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        float middle = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMiddle = horizontal ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            float offset = middle == 0 ? 0 : Math.max(-1f, Math.min(1f, (childMiddle - middle) / middle));
            mPostLayoutListener.transformChild(child, offset, getOrientation());
        }
    }
}
