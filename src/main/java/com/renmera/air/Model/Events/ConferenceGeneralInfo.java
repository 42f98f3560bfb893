/*
 * Wraps the top-level JSON object, letting Gson read its response key into a
 * ConferenceGeneralInfoResponse. The field stays null if the key is missing.
 */
package com.renmera.air.Model.Events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConferenceGeneralInfo {
    @SerializedName("response")
    @Expose
    private ConferenceGeneralInfoResponse response;

    public ConferenceGeneralInfoResponse getResponse() {
        return response;
    }

    public void setResponse(ConferenceGeneralInfoResponse response) {
        this.response = response;
    }
}
