/*
 * Click callback carrying the item position and a store id string.
 */
package com.renmera.air.Utils.Interfaces;

public interface OnRecyclerItemClickListener {
    void mRecyclerItemClickListener(int position, String storeId);
}
