/*
 * Gson fills status, message and the nested ConferenceMenu from the pages answer. Because the menu
 * is Parcelable, it can be handed to another screen as is. It is null when "conferenceMenu" is
 * missing.
 */
package com.renmera.air.Model.Events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "response" of GetConferencePages: a status, a message and the conference's menu.
 */
public class ConferencePageResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("conferenceMenu")
    @Expose
    private ConferenceMenu conferenceMenu;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ConferenceMenu getConferenceMenu() {
        return conferenceMenu;
    }
}
