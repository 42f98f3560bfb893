/*
 * Stand-in for CircularViewPagerHandler (com.tobishiba, not served here): the page listener that
 * makes an androidx ViewPager wrap around: a swipe past the last page lands on the first, a swipe
 * before the first lands on the last.
 */
package com.tobishiba.circularviewpager.library;

import androidx.viewpager.widget.ViewPager;

public class CircularViewPagerHandler implements ViewPager.OnPageChangeListener {

    private final ViewPager viewPager;
    private int currentPosition;
    private int scrollState;

    public CircularViewPagerHandler(ViewPager viewPager) {
        this.viewPager = viewPager;
        currentPosition = viewPager.getCurrentItem();
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A drag that ends back at the same page (no settling) at either end is a swipe past the end.
        if (state == ViewPager.SCROLL_STATE_IDLE && scrollState == ViewPager.SCROLL_STATE_DRAGGING
                && viewPager.getAdapter() != null) {
            int last = viewPager.getAdapter().getCount() - 1;
            if (last > 0 && currentPosition == last) {
                viewPager.setCurrentItem(0, false);
            } else if (last > 0 && currentPosition == 0) {
                viewPager.setCurrentItem(last, false);
            }
        }
        scrollState = state;
    }
}
