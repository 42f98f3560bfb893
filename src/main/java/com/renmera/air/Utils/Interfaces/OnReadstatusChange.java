/*
 * Callback reporting the new read state of the item at a position.
 */
package com.renmera.air.Utils.Interfaces;

public interface OnReadstatusChange {

    void readStatusCallback(boolean isRead, int postion);
}
