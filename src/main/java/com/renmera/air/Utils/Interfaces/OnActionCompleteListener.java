/*
 * Single no-argument callback signalling that an action has finished.
 */
package com.renmera.air.Utils.Interfaces;

public interface OnActionCompleteListener {
    void onActionCompleteListener();
}
