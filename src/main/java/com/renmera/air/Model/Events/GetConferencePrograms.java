/*
 * Top-level wrapper that lets Gson read the JSON response key into a
 * GetConferenceProgramsResponse. The field is null when the key is missing.
 */
package com.renmera.air.Model.Events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetConferencePrograms {
    @SerializedName("response")
    @Expose
    private GetConferenceProgramsResponse response;

    public GetConferenceProgramsResponse getResponse() {
        return response;
    }

    public void setResponse(GetConferenceProgramsResponse response) {
        this.response = response;
    }
}
