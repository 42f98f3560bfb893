/*
 * Listener notified with the new logged-in state as a boolean.
 */
package com.renmera.air.Utils.Interfaces;

public interface LoginStatusChangeListener {


    void logonStatusChangeIntener(boolean isLoggedIn);
}
