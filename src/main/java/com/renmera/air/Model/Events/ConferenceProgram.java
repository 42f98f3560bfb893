/*
 * Groups the conference sessions that share one session date, as Gson reads them from JSON. The
 * date stays a String and is not parsed here. The session list starts as null and stays null,
 * rather than empty, when its key is missing.
 */
package com.renmera.air.Model.Events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConferenceProgram {
    @SerializedName("listConferenceSessions")
    @Expose
    private List<ListConferenceSession> listConferenceSessions = null;
    @SerializedName("sessionDate")
    @Expose
    private String sessionDate;

    public List<ListConferenceSession> getListConferenceSessions() {
        return listConferenceSessions;
    }

    public void setListConferenceSessions(List<ListConferenceSession> listConferenceSessions) {
        this.listConferenceSessions = listConferenceSessions;
    }

    public String getSessionDate() {
        return sessionDate;
    }

    public void setSessionDate(String sessionDate) {
        this.sessionDate = sessionDate;
    }
}
