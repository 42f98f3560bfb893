package com.renmera.air.Utils.Interfaces;

import android.view.View;

public interface EventNavigation {
    void  onViewClick(int Groupposition,int child,View v1);
}
