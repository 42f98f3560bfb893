/*
 * Listener told which settings row changed and whether it is now on.
 */
package com.renmera.air.Utils.Interfaces;

public interface SettingsStatusChangeListener {
    void OnStatusChangeListener(int position, boolean isOn);
}
