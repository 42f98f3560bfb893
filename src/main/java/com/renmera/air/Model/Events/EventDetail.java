/*
 * Carries one listed conference as strings, exactly as Gson reads them. Nothing here converts the
 * start date or the two flags. A reader must therefore parse startdate with the pattern named in
 * the class comment and compare the flags as text, for example "true".equals(getIsVirtualEvent()).
 */
package com.renmera.air.Model.Events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One conference of the events list. startdate is "MM/dd/yyyy hh:mm:ss aa"; date is shown as
 * given; the two flags are "true" or "false" as text.
 */
public class EventDetail {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("theme")
    @Expose
    private String theme;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Kept as text. In the pattern, hh and aa mean a 12-hour clock followed by an AM or PM marker,
     * so the value must end with that marker to match.
     */
    @SerializedName("startdate")
    @Expose
    private String startdate;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("weburl")
    @Expose
    private String weburl;
    @SerializedName("bottomtitle")
    @Expose
    private String bottomtitle;
    /**
     * Text, not boolean. Gson copies the string as sent, and a check with "true".equals(...)
     * treats any other value, null included, as false.
     */
    @SerializedName("isDateConfirmed")
    @Expose
    private String isDateConfirmed;
    @SerializedName("isVirtualEvent")
    @Expose
    private String isVirtualEvent;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTheme() {
        return theme;
    }

    public String getDate() {
        return date;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getLocation() {
        return location;
    }

    public String getImage() {
        return image;
    }

    public String getWeburl() {
        return weburl;
    }

    public String getBottomtitle() {
        return bottomtitle;
    }

    public String getIsDateConfirmed() {
        return isDateConfirmed;
    }

    public String getIsVirtualEvent() {
        return isVirtualEvent;
    }
}
