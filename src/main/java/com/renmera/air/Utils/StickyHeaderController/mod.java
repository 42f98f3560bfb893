/*
 * Holds one eagerly created, stateless instance behind a private constructor, returned by
 * getInstance.
 */
package com.renmera.air.Utils.StickyHeaderController;

public class mod {
    private static mod ourInstance = new mod();

    public static mod getInstance() {
        return ourInstance;
    }

    private mod() {
    }
}
