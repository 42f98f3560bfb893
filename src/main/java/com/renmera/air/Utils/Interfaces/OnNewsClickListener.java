/*
 * Click callback carrying a news item id string and its position.
 */
package com.renmera.air.Utils.Interfaces;

public interface OnNewsClickListener {
    void onNewsItemClickListener(String itemId, int postion);
}
