/*
 * Listener told whether the navigation drawer is visible, as a Boolean.
 */
package com.renmera.air.Utils.Interfaces;

public interface OnNavigationDrawerListener {

    void onNavigationDrawerVisibility(Boolean isVisible);
}
