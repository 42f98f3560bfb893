/*
 * Holds one conference's heading fields and page list, filled either by Gson from the pages answer
 * or rebuilt from a Parcel. A Parcel has no keys, so writeToParcel and the Parcel constructor must
 * handle the seven values in the same order: six strings, then the typed list. CREATOR is what the
 * platform calls to rebuild an instance on the receiving screen.
 */
package com.renmera.air.Model.Events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One conference's heading and menu pages from GetConferencePages, passed between screens as a
 * Parcelable.
 */
public class ConferenceMenu implements Parcelable {

    @SerializedName("conferenceName")
    @Expose
    private String conferenceName;
    @SerializedName("conferenceUrl")
    @Expose
    private String conferenceUrl;
    @SerializedName("bannerMobile")
    @Expose
    private String bannerMobile;
    @SerializedName("bannerTablet")
    @Expose
    private String bannerTablet;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("menuPages")
    @Expose
    private List<MenuPage> menuPages = null;

    /**
     * Reads in exactly the order writeToParcel writes. Swapping two readString calls would not
     * fail; it would silently put one string into the other's field.
     */
    protected ConferenceMenu(Parcel in) {
        conferenceName = in.readString();
        conferenceUrl = in.readString();
        bannerMobile = in.readString();
        bannerTablet = in.readString();
        date = in.readString();
        location = in.readString();
        // Each MenuPage is rebuilt through its own CREATOR. A list written as null comes back as
        // null, not as an empty list.
        menuPages = in.createTypedArrayList(MenuPage.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(conferenceName);
        dest.writeString(conferenceUrl);
        dest.writeString(bannerMobile);
        dest.writeString(bannerTablet);
        dest.writeString(date);
        dest.writeString(location);
        dest.writeTypedList(menuPages);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Must stay public, static and named CREATOR, or the platform cannot unparcel this class.
     */
    public static final Creator<ConferenceMenu> CREATOR = new Creator<ConferenceMenu>() {
        @Override
        public ConferenceMenu createFromParcel(Parcel in) {
            return new ConferenceMenu(in);
        }

        @Override
        public ConferenceMenu[] newArray(int size) {
            return new ConferenceMenu[size];
        }
    };

    public String getConferenceName() {
        return conferenceName;
    }

    public String getConferenceUrl() {
        return conferenceUrl;
    }

    public String getBannerMobile() {
        return bannerMobile;
    }

    public String getBannerTablet() {
        return bannerTablet;
    }

    public String getDate() {
        return date;
    }

    public String getLocation() {
        return location;
    }

    public List<MenuPage> getMenuPages() {
        return menuPages;
    }
}
