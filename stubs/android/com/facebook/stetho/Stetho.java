/*
 * Stand-in for Facebook's Stetho debug bridge (not served here): there is no Chrome DevTools
 * bridge on this host, so initialising it does nothing.
 */
package com.facebook.stetho;

import android.content.Context;

public class Stetho {

    public static void initializeWithDefaults(Context context) {
    }
}
