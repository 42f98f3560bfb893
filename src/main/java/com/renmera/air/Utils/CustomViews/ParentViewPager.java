package com.renmera.air.Utils.CustomViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The home screen's outer pager (news, magazine, events). A plain ViewPager: the inner news pager
 * keeps horizontal swipes to itself through requestDisallowInterceptTouchEvent.
 */
public class ParentViewPager extends ViewPager {

    public ParentViewPager(Context context) {
        super(context);
    }

    public ParentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
