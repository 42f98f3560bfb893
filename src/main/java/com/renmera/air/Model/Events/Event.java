package com.renmera.air.Model.Events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One group of GetConferencesApp's events: its status ("current" or "past") and the events in it.
 */
public class Event {

    @SerializedName("eventStatus")
    @Expose
    private String eventStatus;
    @SerializedName("eventDetails")
    @Expose
    private List<EventDetail> eventDetails = null;

    public String getEventStatus() {
        return eventStatus;
    }

    public List<EventDetail> getEventDetails() {
        return eventDetails;
    }
}
