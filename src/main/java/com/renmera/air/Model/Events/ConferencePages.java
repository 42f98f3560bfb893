/*
 * Top-level wrapper whose response key Gson parses into a ConferencePageResponse. The field
 * remains null when the key is absent.
 */
package com.renmera.air.Model.Events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConferencePages {
    @SerializedName("response")
    @Expose
    private ConferencePageResponse response;

    public ConferencePageResponse getResponse() {
        return response;
    }

    public void setResponse(ConferencePageResponse response) {
        this.response = response;
    }
}
