/*
 * Button callbacks for a dialog: subscribe, restore purchases, close and login.
 */
package com.renmera.air.Utils.Interfaces;

public interface OnDialogEventListener {
    void onSubscribeclickListener();
    void onRestorePurchasesClickListener();
    void onClosebuttonClickListener();
    void onLoginClicklistener();
}
