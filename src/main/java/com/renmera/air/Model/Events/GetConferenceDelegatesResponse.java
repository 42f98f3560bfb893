/*
 * One shape serves three calls, so conferenceDelegates may hold the full list or only the
 * delegates a connection request concerned. Gson fills it from the "conferenceDelegates" key and
 * leaves it null when that key is absent.
 */
package com.renmera.air.Model.Events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "response" of GetConferenceDelegates, SendDelConnectionRequest and
 * RespondToConnectionRequest: a status, a message and the delegates concerned.
 */
public class GetConferenceDelegatesResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("conferenceDelegates")
    @Expose
    private List<ConferenceDelegate> conferenceDelegates;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ConferenceDelegate> getConferenceDelegates() {
        return conferenceDelegates;
    }
}
