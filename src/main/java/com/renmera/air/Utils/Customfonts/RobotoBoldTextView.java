/*
 * Text view that sets the Roboto-Bold asset font from every constructor; FontCache loads the file
 * once and reuses it for later views.
 */
package com.renmera.air.Utils.Customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RobotoBoldTextView extends AppCompatTextView {

    public RobotoBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

    }

    public RobotoBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RobotoBoldTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // The name must match the file under assets/fonts exactly, including case.
        Typeface tf = FontCache.get("Roboto-Bold.ttf",getContext());
        this.setTypeface(tf);
    }

}
