/*
 * Listener told that the news item with this id and position was read.
 */
package com.renmera.air.Utils.Interfaces;

public interface ReadStatusChangeListener {

    void onNewsRead(String id, int position);
}
