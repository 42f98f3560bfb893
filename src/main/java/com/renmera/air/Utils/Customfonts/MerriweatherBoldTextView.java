/*
 * Text view that applies the bold Merriweather asset font through FontCache from each constructor,
 * after the superclass has set up the view.
 */
package com.renmera.air.Utils.Customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MerriweatherBoldTextView extends AppCompatTextView {

    public MerriweatherBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

    }

    public MerriweatherBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MerriweatherBoldTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // init runs after super(...) in every constructor, so getContext() already returns the
        // constructor's context.
        Typeface tf = FontCache.get("merriweather_bold.ttf", getContext());
        this.setTypeface(tf);
    }

}
