/*
 * Click callback carrying a product id string and its position.
 */
package com.renmera.air.Utils.Interfaces;

public interface OnProductsClickListener {
    void onProductsItemClickListener(String productid, int pos);
}
