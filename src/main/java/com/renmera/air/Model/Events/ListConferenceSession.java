/*
 * Holds one conference session as read by Gson: a header string and the ordered list of programs
 * under it. Unlike the other event models here, it does not implement Parcelable and has only
 * getters and setters.
 */
package com.renmera.air.Model.Events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListConferenceSession {

    @SerializedName("listSessionPrograms")
    @Expose
    private List<ListSessionProgram> listSessionPrograms = null;
    @SerializedName("sessionHeader")
    @Expose
    private String sessionHeader;

    public List<ListSessionProgram> getListSessionPrograms() {
        return listSessionPrograms;
    }

    public void setListSessionPrograms(List<ListSessionProgram> listSessionPrograms) {
        this.listSessionPrograms = listSessionPrograms;
    }

    public String getSessionHeader() {
        return sessionHeader;
    }

    public void setSessionHeader(String sessionHeader) {
        this.sessionHeader = sessionHeader;
    }

}
