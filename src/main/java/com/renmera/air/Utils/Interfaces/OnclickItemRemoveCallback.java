/*
 * Callback asking for removal of the item at the given position.
 */
package com.renmera.air.Utils.Interfaces;

public interface OnclickItemRemoveCallback {
void  onClickitemRemove( int position);
}
