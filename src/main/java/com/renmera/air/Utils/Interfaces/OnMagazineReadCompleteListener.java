/*
 * Callback receiving a result string and the list of Magazine objects read.
 */
package com.renmera.air.Utils.Interfaces;

import com.renmera.air.Model.Magazine.Magazine;

import java.util.ArrayList;

public interface OnMagazineReadCompleteListener {
    void onMagazineReadComplete(String result, ArrayList<Magazine> magazines);
}
