/*
 * Callback pair reporting whether a logout succeeded or failed, without data.
 */
package com.renmera.air.Utils.Interfaces;

public interface LogoutCallback {
    void onLogoutSuccess();
    void onLogoutFailed();
}
