/*
 * Callback receiving a status string and the list of NewsHomeModel items read.
 */
package com.renmera.air.Utils.Interfaces;

import com.renmera.air.Model.NewsHomeModel;

import java.util.ArrayList;

public interface OnNewsReadCompleteListener {
    void onnewsReadCompleteListener(String status, ArrayList<NewsHomeModel> homeModelArrayList);

}
