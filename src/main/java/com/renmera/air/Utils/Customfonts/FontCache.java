/*
 * Loads typefaces from the assets fonts folder once and shares them through a static table keyed
 * by file name.
 */
package com.renmera.air.Utils.Customfonts;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class FontCache {

    private static Hashtable<String, Typeface> fontCache = new Hashtable<>();

    public static Typeface get(String name, Context context) {
        Typeface tf = fontCache.get(name);
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
            } catch (Exception e) {
                // A failed load is not stored, so later calls retry and return null again.
                return null;
            }
            fontCache.put(name, tf);
        }
        return tf;
    }
}
