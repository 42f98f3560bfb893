/*
 * Orders products by product id text in descending order, ignoring case, so "b" comes before "a";
 * when either id is empty the pair counts as equal.
 */
package com.renmera.air.Utils;

import com.renmera.air.Model.OtherProductsModel;

import java.util.Comparator;

public class ComparatorProducts implements Comparator<OtherProductsModel> {
    @Override
    public int compare(OtherProductsModel rhs, OtherProductsModel lhs) {

        if (lhs.getProductId().length() > 0 && rhs.getProductId().length() > 0){
            // descending by product id
            return lhs.getProductId().compareToIgnoreCase(rhs.getProductId());
        }

        return 0;
    }
}
