/*
 * Wraps the top-level JSON object whose response key Gson parses into a
 * GetConferenceSponsorsResponse. The field stays null if that key is absent.
 */
package com.renmera.air.Model.Events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetConferenceSponsors {
    @SerializedName("response")
    @Expose
    private GetConferenceSponsorsResponse response;

    public GetConferenceSponsorsResponse getResponse() {
        return response;
    }

    public void setResponse(GetConferenceSponsorsResponse response) {
        this.response = response;
    }
}
