/*
 * Gson fills the program list and the register status alongside the usual status and message. The
 * getters are the only access to these values, so they come only from parsing.
 */
package com.renmera.air.Model.Events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "response" of GetConferencePrograms: the program days and the subscriber's delegate register status.
 */
public class GetConferenceProgramsResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Boxed Integer, so a missing "registerStatus" stays null. Unboxing that null into an int
     * would throw a NullPointerException.
     */
    @SerializedName("registerStatus")
    @Expose
    private Integer registerStatus;
    @SerializedName("conferencePrograms")
    @Expose
    private List<ConferenceProgram> conferencePrograms;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Integer getRegisterStatus() {
        return registerStatus;
    }

    public List<ConferenceProgram> getConferencePrograms() {
        return conferencePrograms;
    }
}
