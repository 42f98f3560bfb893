/*
 * Click callback carrying an event id string and its list position.
 */
package com.renmera.air.Utils.Interfaces;

public interface OnEventClickListener {


    void onEventItemClickListener (String eventid, int position);
}
