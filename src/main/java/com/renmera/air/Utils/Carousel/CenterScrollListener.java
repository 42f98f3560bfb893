/*
 * When a drag or fling of the carousel comes to rest, this finds the child whose middle is closest
 * to the list's middle. It smooth-scrolls by the gap between them and then reports that child's
 * adapter position through the callback. Only the idle state is handled. The settling scroll it
 * starts ends in another idle state, which runs the search again and normally finds a gap of zero.
 */
package com.renmera.air.Utils.Carousel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmera.air.Utils.Interfaces.CarouselScrollCallback;

/**
 * When a scroll of the carousel settles, brings the item nearest the centre to the centre, as far
 * as the list can move that way, and calls back its adapter position.
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    private final CarouselScrollCallback mCallback;

    public CenterScrollListener(CarouselScrollCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Ignores every state but idle, and does nothing on an empty list.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getChildCount() == 0) {
            return;
        }
        // A layout manager that is not a LinearLayoutManager is treated as horizontal.
        boolean horizontal = !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)
                || ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
        int middle = (horizontal ? recyclerView.getWidth() : recyclerView.getHeight()) / 2;
        View nearest = null;
        int nearestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int childMiddle = horizontal ? (child.getLeft() + child.getRight()) / 2 : (child.getTop() + child.getBottom()) / 2;
            // nearestDistance keeps its sign for the scroll direction, hence the abs on both
            // sides. The strict < keeps the earlier child on a tie. Example, width 1000 so middle
            // 500: a child spanning 300..600 has its middle at 450 and a distance of -50. A child
            // at 520..820 has its middle at 670 and a distance of 170, so the first one wins.
            if (Math.abs(childMiddle - middle) < Math.abs(nearestDistance)) {
                nearest = child;
                nearestDistance = childMiddle - middle;
            }
        }
        // nearest is set by the first child, because any real distance is below Integer.MAX_VALUE.
        // A view that is being removed can still have no adapter position, which ends the call
        // here.
        int position = recyclerView.getChildAdapterPosition(nearest);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // With a distance of -50, smoothScrollBy(-50, 0) moves the content 50 px right so the
        // child's middle reaches 500. At either end of the list it cannot move that way, so the
        // child stays off-centre.
        if (nearestDistance != 0 && (horizontal ? recyclerView.canScrollHorizontally(nearestDistance)
                : recyclerView.canScrollVertically(nearestDistance))) {
            recyclerView.smoothScrollBy(horizontal ? nearestDistance : 0, horizontal ? 0 : nearestDistance);
        }
        // Reported whether or not a scroll was started.
        mCallback.OnCarouselScrolledListener(position);
    }
}
