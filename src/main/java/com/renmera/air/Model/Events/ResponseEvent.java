package com.renmera.air.Model.Events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "response" of GetConferencesApp: a status and the event groups.
 */
public class ResponseEvent {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("events")
    @Expose
    private List<Event> events = null;

    public String getStatus() {
        return status;
    }

    public List<Event> getEvents() {
        return events;
    }
}
