/*
 * Orders categories by their air order text, ascending and ignoring case; when either order is
 * empty the pair counts as equal and keeps no defined order.
 */
package com.renmera.air.Utils;

import com.renmera.air.Model.NewsCategory.Category;

import java.util.Comparator;

public class ComparatorCategory implements Comparator<Category> {
    @Override
    public int compare(Category rhs, Category lhs) {

        if (lhs.getAirOrder().length() > 0 && rhs.getAirOrder().length() > 0){
            return rhs.getAirOrder().compareToIgnoreCase(lhs.getAirOrder());
        }

        return 0;
    }
}
