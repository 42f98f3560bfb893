/*
 * Callback receiving a status string and the list of OtherEventModel items read.
 */
package com.renmera.air.Utils.Interfaces;

import com.renmera.air.Model.OtherEventModel;

import java.util.ArrayList;

public interface OnEventReadCompleteListener {
    void onEventReadComplete(String eventdetailssStatus, ArrayList<OtherEventModel> events);
}
