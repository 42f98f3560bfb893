/*
 * Wraps the top-level JSON object, whose response key Gson parses into a
 * GetConferenceDelegatesResponse. The field stays null when that key is absent.
 */
package com.renmera.air.Model.Events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConferenceDelegates {
    @SerializedName("response")
    @Expose
    private GetConferenceDelegatesResponse response;

    public GetConferenceDelegatesResponse getResponse() {
        return response;
    }

    public void setResponse(GetConferenceDelegatesResponse response) {
        this.response = response;
    }
}
