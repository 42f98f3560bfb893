/*
 * Callback that hands a single message string to its implementer.
 */
package com.renmera.air.Utils.Interfaces;

public interface GetMessageobject {
    void  getmessage(String message);
}
