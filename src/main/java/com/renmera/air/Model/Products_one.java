/*
 * Wraps one Gson-mapped JSON object holding a weburl string and an issues array of Issue_Products,
 * the same shape as Events_one; an absent issues key leaves the initialised empty list in place.
 */
package com.renmera.air.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Products_one {
    @SerializedName("weburl")
    @Expose
    private String weburl;
    @SerializedName("issues")
    @Expose
    private List<Issue_Products> issues = new ArrayList<Issue_Products>();

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public List<Issue_Products> getIssues() {
        return issues;
    }

    public void setIssues(List<Issue_Products> issues) {
        this.issues = issues;
    }
}
