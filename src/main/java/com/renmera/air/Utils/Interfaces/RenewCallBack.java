/*
 * Callback pair reporting whether a renewal succeeded or failed, with no data.
 */
package com.renmera.air.Utils.Interfaces;

public interface RenewCallBack {
    void onRenewSuccess();
    void onRenewFailed();
}
