/*
 * Treats a screen as a tablet when its layout size is large or xlarge; 4 is the value of
 * SCREENLAYOUT_SIZE_XLARGE.
 */
package com.renmera.air.Utils;

import android.content.Context;
import android.content.res.Configuration;

public class IsTabletCheck {

    public static boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }
}
