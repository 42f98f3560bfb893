/*
 * A NestedScrollView whose touch scrolling can be switched off. Only the two touch methods check
 * the flag, so scrolling started from code still works while it is off.
 */
package com.renmera.air.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView whose scrolling can be switched off, so a locked article cannot be scrolled
 * past its first part.
 */
public class LockableNestedScrollView extends NestedScrollView {

    /**
     * Starts enabled, so the view behaves as a plain NestedScrollView until it is locked.
     */
    private boolean scrollingEnabled = true;

    public LockableNestedScrollView(Context context) {
        super(context);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

    public boolean isScrollingEnabled() {
        return scrollingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, the view never intercepts, so its children still receive their touches.
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while locked leaves the touch unconsumed, so a drag neither scrolls nor
        // flings this view.
        return scrollingEnabled && super.onTouchEvent(ev);
    }
}
