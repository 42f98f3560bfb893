/*
 * Orders event models by header type, ascending via Long.compare, but only when both event dates
 * are non-empty; otherwise the two compare as equal.
 */
package com.renmera.air.Utils;

import com.renmera.air.Model.OtherEventModel;

import java.util.Comparator;

public class ComparatorEvents implements Comparator<OtherEventModel> {
    @Override
    public int compare(OtherEventModel rhs, OtherEventModel lhs) {

        if (lhs.getEventDate().length() > 0 && rhs.getEventDate().length() > 0){
            return Long.compare(rhs.getHeaderType(), lhs.getHeaderType());
        }

        return 0;
    }
}
