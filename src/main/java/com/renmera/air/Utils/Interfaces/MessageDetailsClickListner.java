/*
 * Click callback receiving the numeric id of the tapped message.
 */
package com.renmera.air.Utils.Interfaces;

public interface MessageDetailsClickListner {
    void onmessageclick(int messageId);
}
