/*
 * Callback requesting a refresh, passing a page format string.
 */
package com.renmera.air.Utils.Interfaces;

public interface RefreshDrawerCallBack {
    void callRefresh(String pageFormat);
}
