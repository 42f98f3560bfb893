/*
 * Watches the RecyclerView's touches through a gesture detector. When a single tap lands inside a
 * header rectangle recorded by the decoration's last draw, it looks up that header's position, id
 * and view, plays the click sound and calls the listener. Without a listener it intercepts
 * nothing, and the constructor registers it on the list, so creating one is enough to activate it.
 */
package com.renmera.air.Utils.StickyHeaderController;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap on a header drawn by a StickyRecyclerHeadersDecoration to its OnHeaderClickListener;
 * other touches reach the list's rows as usual. It registers itself on the RecyclerView.
 */
public class StickyRecyclerHeadersTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnHeaderClickListener {
        void onHeaderClick(View header, int position, long headerId);
    }

    private final RecyclerView mRecyclerView;
    private final StickyRecyclerHeadersDecoration mDecor;
    private final GestureDetector mTapDetector;
    private OnHeaderClickListener mOnHeaderClickListener;

    public StickyRecyclerHeadersTouchListener(RecyclerView recyclerView, StickyRecyclerHeadersDecoration decor) {
        mRecyclerView = recyclerView;
        mDecor = decor;
        mTapDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Coordinates are the list's own. The rectangles come from the last onDrawOver, so
                // a header not drawn in the last frame cannot be hit.
                int position = mDecor.findHeaderPositionUnder((int) e.getX(), (int) e.getY());
                // A tap outside every header returns false, so that touch is left to the rows.
                if (position == -1 || mOnHeaderClickListener == null
                        || !(mRecyclerView.getAdapter() instanceof StickyRecyclerHeadersAdapter)) {
                    return false;
                }
                long headerId = ((StickyRecyclerHeadersAdapter) mRecyclerView.getAdapter()).getHeaderId(position);
                View header = mDecor.getHeaderView(mRecyclerView, position);
                mRecyclerView.playSoundEffect(SoundEffectConstants.CLICK);
                mOnHeaderClickListener.onHeaderClick(header, position, headerId);
                return true;
            }
        });
        // Each new instance adds itself again, so building two for one list gives two listeners.
        recyclerView.addOnItemTouchListener(this);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        // True only for the up event of a tap on a header. The list then takes that event, so the
        // row under the header does not treat it as a click.
        return mOnHeaderClickListener != null && mTapDetector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
