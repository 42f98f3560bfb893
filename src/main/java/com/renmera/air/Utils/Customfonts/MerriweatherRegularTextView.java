/*
 * Text view that applies the regular Merriweather asset font through FontCache in each of its
 * three constructors.
 */
package com.renmera.air.Utils.Customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MerriweatherRegularTextView extends AppCompatTextView {

    public MerriweatherRegularTextView(Context context, AttributeSet attrs, int defStyle,int x) {
        super(context, attrs, defStyle);
        init();

    }

    /**
     * Layout inflation uses this two-argument form, so views declared in XML get the font through
     * here.
     */
    public MerriweatherRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MerriweatherRegularTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        Typeface tf = FontCache.get("merriweather_regular.ttf", getContext());
        this.setTypeface(tf);
    }

}
