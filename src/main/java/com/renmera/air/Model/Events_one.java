/*
 * Holds one Gson-mapped JSON object pairing a weburl string with an issues array of Issue_Event
 * items; when the issues key is absent, the field initializer leaves an empty list rather than
 * null.
 */
package com.renmera.air.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Events_one {
    @SerializedName("weburl")
    @Expose
    private String weburl;
    @SerializedName("issues")
    @Expose
    private List<Issue_Event> issues = new ArrayList<>();

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public List<Issue_Event> getIssues() {
        return issues;
    }

    public void setIssues(List<Issue_Event> issues) {
        this.issues = issues;
    }
}
