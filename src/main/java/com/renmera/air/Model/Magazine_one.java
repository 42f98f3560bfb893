package com.renmera.air.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One magazine of the settings feed ("magazines"): its year and issues.
 */
public class Magazine_one {

    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("issues")
    @Expose
    private List<Issue_Magazine> issues;

    public String getYear() {
        return year;
    }

    public List<Issue_Magazine> getIssues() {
        return issues;
    }
}
