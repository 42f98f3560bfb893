/*
 * Wraps the top-level JSON object, letting Gson read its response key into a
 * GetProgramSpeakerRatingResponse. The field remains null when the key is not present.
 */
package com.renmera.air.Model.Events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetProgramSpeakerRating {
    @SerializedName("response")
    @Expose
    private GetProgramSpeakerRatingResponse response;

    public GetProgramSpeakerRatingResponse getResponse() {
        return response;
    }

    public void setResponse(GetProgramSpeakerRatingResponse response) {
        this.response = response;
    }
}
