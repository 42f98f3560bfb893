/*
 * Has no setters, so Gson sets the three fields only while parsing. conference stays null when the
 * answer has no "conference" key, whatever status holds, so a reader should not rely on status
 * alone.
 */
package com.renmera.air.Model.Events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "response" of GetConferenceGeneralInfo: a status, a message and the conference.
 */
public class ConferenceGeneralInfoResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("conference")
    @Expose
    private Conference conference;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Conference getConference() {
        return conference;
    }
}
