package com.renmera.air.Utils.StickyHeaderController;

import com.renmera.air.Model.Magazine.Magazine;

import java.util.Comparator;

public class ComparatorMagazine implements Comparator<Magazine> {
    @Override
    public int compare(Magazine student1, Magazine student2) {
        // Sorts by id descending, ignoring case; an empty id on either side compares equal.
        if (student2.getId().length() > 0 && student1.getId().length() > 0) {
            return (student2.getId().compareToIgnoreCase(student1.getId()));
        }
        return 0;
    }
}
