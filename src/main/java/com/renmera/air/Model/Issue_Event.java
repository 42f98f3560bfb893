/*
 * Holds one settings-feed event as seven strings that Gson fills by key and only getters read.
 * There is no constructor or setter, so values come only from parsing, and an absent key leaves
 * its field null.
 */
package com.renmera.air.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One event of the settings feed's "events" object, as stored in the events table.
 */
public class Issue_Event {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("theme")
    @Expose
    private String theme;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("weburl")
    @Expose
    private String weburl;
    /**
     * A text flag, not a boolean. This class does not interpret it, so any check has to compare
     * the string as the feed sends it.
     */
    @SerializedName("showheader")
    @Expose
    private String showheader;

    public String getTitle() {
        return title;
    }

    public String getTheme() {
        return theme;
    }

    public String getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }

    public String getLocation() {
        return location;
    }

    public String getWeburl() {
        return weburl;
    }

    public String getShowheader() {
        return showheader;
    }
}
