/*
 * Callback receiving a result string and the list of OtherProductsModel items read.
 */
package com.renmera.air.Utils.Interfaces;

import com.renmera.air.Model.OtherProductsModel;

import java.util.ArrayList;

public interface OnProductsReadCompleteListener {
    void onProductsReadComplete(String result, ArrayList<OtherProductsModel> products);
}
