/*
 * Draws the letters A to Z in equal rows over the view's height and turns the touch position into
 * one of them. Each change of letter during a touch is shown in the optional title view and passed
 * to the optional listener. Releasing or cancelling the touch hides the title and resets the
 * tracked letter, so the next touch reports its first letter again.
 */
package com.renmera.air.Utils.CustomViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A-Z strip beside the delegate list: touching or dragging over a letter shows it in the
 * section title view and reports it to the listener, which scrolls the list to that letter.
 */
public class FastScroller extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    /**
     * The index of the letter last reported in the current touch, or -1 between touches.
     */
    private int choose = -1;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 11 sp, converted to pixels using the user's font scale.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits at 0.8 of each row's height, so the glyph sits inside its row
            // rather than above it.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The row under the finger. Example: height 520 gives rows of 20 px, and y = 45 gives 45 /
        // 520 * 26 = 2.25, which becomes index 2, "C". A height of 0 maps to the first letter.
        int index = getHeight() == 0 ? 0 : (int) (event.getY() / getHeight() * LETTERS.length);
        // A drag above or below the view is clamped to "A" or "Z", so the index is always valid.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textView != null) textView.setVisibility(View.INVISIBLE);
            return true;
        }
        // A letter is reported once when the finger enters its row, not on every move within it.
        if (index != choose) {
            choose = index;
            if (textView != null) {
                textView.setText(LETTERS[index]);
                textView.setVisibility(View.VISIBLE);
            }
            if (listener != null) listener.onTouchingLetterChanged(LETTERS[index]);
        }
        // Consuming each event, including the first down, keeps the move events coming to this
        // view.
        return true;
    }
}
