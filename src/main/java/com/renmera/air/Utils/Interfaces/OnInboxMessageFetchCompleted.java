/*
 * Callback pair passing the raw response string or an error string.
 */
package com.renmera.air.Utils.Interfaces;

public interface OnInboxMessageFetchCompleted {
    void OnSuccess(String response);
    void OnFailed(String error);
}
