/*
 * Sorts magazines by id in descending, case-insensitive order, and treats any pair where either id
 * is empty as equal.
 */
package com.renmera.air.Utils.StickyHeaderController;

import com.renmera.air.Model.Magazine.Magazine;

import java.util.Comparator;

public class ComparatorMagazine implements Comparator<Magazine> {
    @Override
    public int compare(Magazine first, Magazine second) {
        if (second.getId().length() > 0 && first.getId().length() > 0) {
            return (second.getId().compareToIgnoreCase(first.getId()));
        }
        return 0;
    }
}
