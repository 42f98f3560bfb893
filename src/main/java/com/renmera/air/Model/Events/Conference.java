/*
 * Carries the About page's conference fields exactly as Gson reads them from the general-info
 * answer. Every field is a plain string that only its getter reads. There is no constructor or
 * setter, so values come only from parsing, and any absent key leaves its field null.
 */
package com.renmera.air.Model.Events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One conference as GetConferenceGeneralInfo describes it (the About page).
 */
public class Conference {

    @SerializedName("conferenceName")
    @Expose
    private String conferenceName;
    @SerializedName("theme")
    @Expose
    private String theme;
    /**
     * Kept as the service's text; nothing here parses or formats it.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Two banner images are kept so a caller can pick the mobile or the tablet one; this class
     * makes no choice between them.
     */
    @SerializedName("bannerMobile")
    @Expose
    private String bannerMobile;
    @SerializedName("bannerTablet")
    @Expose
    private String bannerTablet;
    @SerializedName("description")
    @Expose
    private String description;

    public String getConferenceName() {
        return conferenceName;
    }

    public String getTheme() {
        return theme;
    }

    public String getDate() {
        return date;
    }

    public String getLocation() {
        return location;
    }

    public String getCountry() {
        return country;
    }

    public String getBannerMobile() {
        return bannerMobile;
    }

    public String getBannerTablet() {
        return bannerTablet;
    }

    public String getDescription() {
        return description;
    }
}
