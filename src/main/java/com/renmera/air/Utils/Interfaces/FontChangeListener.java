/*
 * Listener told the new font size and font name after a change.
 */
package com.renmera.air.Utils.Interfaces;

public interface FontChangeListener {

    void onFontChangedListenr(int size, String fontName);
}
