/*
 * Wraps the JSON response key, which Gson reads into a ConferenceSpeakersResponse. The field is
 * left null when the key is not present.
 */
package com.renmera.air.Model.Events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConferenceSpeakers {
    @SerializedName("response")
    @Expose
    private ConferenceSpeakersResponse response;

    public ConferenceSpeakersResponse getResponse() {
        return response;
    }

    public void setResponse(ConferenceSpeakersResponse response) {
        this.response = response;
    }
}
