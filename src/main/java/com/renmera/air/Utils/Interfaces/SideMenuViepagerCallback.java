/*
 * Callback receiving the page number of a clicked menu item.
 */
package com.renmera.air.Utils.Interfaces;

public interface SideMenuViepagerCallback {
    void OnMenuItemClicked(int pageNo);
}
