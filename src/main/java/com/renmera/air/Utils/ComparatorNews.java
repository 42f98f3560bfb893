/*
 * Orders news items by issue number text, largest first and ignoring case; the comparison is by
 * characters, so "9" sorts before "10". A null issue number makes the pair equal.
 */
package com.renmera.air.Utils;

import com.renmera.air.Model.NewsHomeModel;

import java.util.Comparator;

public class ComparatorNews implements Comparator<NewsHomeModel> {
    @Override
    public int compare(NewsHomeModel rhs, NewsHomeModel lhs) {

        if (lhs.getIssueNumber() != null && rhs.getIssueNumber() != null){
            // descending by issue number
            return lhs.getIssueNumber().compareToIgnoreCase(rhs.getIssueNumber());
        }

        return 0;
    }
}
