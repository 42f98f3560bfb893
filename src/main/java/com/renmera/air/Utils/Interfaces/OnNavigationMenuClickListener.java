/*
 * Menu click callbacks: top-level clicks with a more-item flag and position, child clicks by
 * position.
 */
package com.renmera.air.Utils.Interfaces;

public interface OnNavigationMenuClickListener {
    void onNavigationMunuClickListener(boolean isMoreClick,int menuPosition);
    void onNavigationMenuChildClickListener(int childPosition);
}
