/*
 * Click callback with item position, an int menu access value and the view.
 */
package com.renmera.air.Utils.Interfaces;

import android.view.View;

public interface EventNavigation {
    void  onViewClick(int position,int menuAccess,View view);
}
