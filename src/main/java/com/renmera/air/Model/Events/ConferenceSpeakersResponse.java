/*
 * Gson fills the three read-only fields from the speakers answer. The list keeps the order of the
 * JSON array of ConferenceSpeaker entries. It is null when the key is missing and empty when the
 * array is empty.
 */
package com.renmera.air.Model.Events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "response" of GetConferenceSpeakers: a status, a message and the speakers.
 */
public class ConferenceSpeakersResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("conferenceSpeakers")
    @Expose
    private List<ConferenceSpeaker> conferenceSpeakers;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ConferenceSpeaker> getConferenceSpeakers() {
        return conferenceSpeakers;
    }
}
