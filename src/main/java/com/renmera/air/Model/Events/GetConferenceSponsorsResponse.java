/*
 * Gson maps status, message and conferenceSponsors to read-only fields. The sponsor list keeps the
 * order of the JSON array. It is empty for an empty array and null when the key is missing, so
 * code that iterates it needs a null check.
 */
package com.renmera.air.Model.Events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "response" of GetConferenceSponsors: a status, a message and the sponsors.
 */
public class GetConferenceSponsorsResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("conferenceSponsors")
    @Expose
    private List<ConferenceSponsor> conferenceSponsors;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ConferenceSponsor> getConferenceSponsors() {
        return conferenceSponsors;
    }
}
