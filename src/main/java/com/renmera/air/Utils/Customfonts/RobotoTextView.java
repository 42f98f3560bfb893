/*
 * Text view that sets the Roboto-Medium asset font from every constructor, sharing the cached
 * Typeface with other views using that file.
 */
package com.renmera.air.Utils.Customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RobotoTextView extends AppCompatTextView {

    public RobotoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RobotoTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // If the asset cannot be loaded, FontCache returns null, and that null is what reaches
        // setTypeface.
        Typeface tf = FontCache.get("Roboto-Medium.ttf",getContext());
        this.setTypeface(tf);
    }

}
