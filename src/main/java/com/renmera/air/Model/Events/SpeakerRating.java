/*
 * Holds one rating factor (its description, id and value) that Gson fills from JSON and that
 * Android can pass between components as a Parcelable. writeToParcel and the protected constructor
 * form one wire format and must change together: the string comes first, then for each Integer a
 * flag byte, followed by the int only when the flag is 1. CREATOR rebuilds instances through that
 * constructor.
 */
package com.renmera.air.Model.Events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpeakerRating implements Parcelable{

    @SerializedName("factorDescription")
    @Expose
    private String factorDescription;
    @SerializedName("ratingFactorID")
    @Expose
    private Integer ratingFactorID;
    @SerializedName("ratingValue")
    @Expose
    private Integer ratingValue;


    /**
     * Reads in the exact order writeToParcel writes; a 0 flag restores null without reading an
     * int, so an unset rating comes back as null rather than 0.
     */
    protected SpeakerRating(Parcel in) {
        factorDescription = in.readString();
        if (in.readByte() == 0) {
            ratingFactorID = null;
        } else {
            ratingFactorID = in.readInt();
        }
        if (in.readByte() == 0) {
            ratingValue = null;
        } else {
            ratingValue = in.readInt();
        }
    }

    public static final Creator<SpeakerRating> CREATOR = new Creator<SpeakerRating>() {
        @Override
        public SpeakerRating createFromParcel(Parcel in) {
            return new SpeakerRating(in);
        }

        @Override
        public SpeakerRating[] newArray(int size) {
            return new SpeakerRating[size];
        }
    };

    public String getFactorDescription() {
        return factorDescription;
    }

    public void setFactorDescription(String factorDescription) {
        this.factorDescription = factorDescription;
    }

    public Integer getRatingFactorID() {
        return ratingFactorID;
    }

    public void setRatingFactorID(Integer ratingFactorID) {
        this.ratingFactorID = ratingFactorID;
    }

    public Integer getRatingValue() {
        return ratingValue;
    }

    public void setRatingValue(Integer ratingValue) {
        this.ratingValue = ratingValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(factorDescription);
        // A flag byte is written because writeInt takes a primitive int and unboxing null would
        // throw; a ratingValue of 4, for example, is written as byte 1 followed by int 4.
        if (ratingFactorID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ratingFactorID);
        }
        if (ratingValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ratingValue);
        }
    }
}
