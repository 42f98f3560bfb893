/*
 * Click callback receiving the position of the tapped magazine.
 */
package com.renmera.air.Utils.Interfaces;

public interface OnMagazineClickListener {
    void onMagazineClickListener(int position);
}
