/*
 * Wraps the JSON response key, which Gson reads into a ResponseEvent. The field and its accessors
 * are named responseEvent even though the key is response.
 */
package com.renmera.air.Model.Events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventsResponse {
    @SerializedName("response")
    @Expose
    private ResponseEvent responseEvent;

    public ResponseEvent getResponseEvent() {
        return responseEvent;
    }

    public void setResponseEvent(ResponseEvent responseEvent) {
        this.responseEvent = responseEvent;
    }
}
