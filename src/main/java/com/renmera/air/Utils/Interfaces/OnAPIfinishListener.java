/*
 * Outcome callbacks for a request: result with tag (optionally a position), failure or empty
 * message, server error, JSON error.
 */
package com.renmera.air.Utils.Interfaces;

public interface OnAPIfinishListener {

    public void onSuccess(String result,String tag);
    public void onSuccess(String result,String tag,int pos);
    public void onFailed(String msg);
    public void onNoResult(String msg);
    public void onServerError();
    public void onJSONError();

}
