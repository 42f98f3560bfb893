/*
 * Click callback carrying the clicked ConferenceDelegate, an int status code and the view.
 */
package com.renmera.air.Utils.Interfaces;

import android.view.View;

import com.renmera.air.Model.Events.ConferenceDelegate;

public interface DelegateclickCallBack {
    void onItemClick(ConferenceDelegate delegate, int status, View view);
}
