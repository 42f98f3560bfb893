/*
 * Carries one speaker entry, filled by Gson from JSON and passed across Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same fields in the same order.
 * Each nullable Integer is guarded by a flag byte, isRating uses a three-state byte, and the
 * nested ratings travel as a typed list. A public no-argument constructor also exists, leaving
 * every field null for callers to set.
 */
package com.renmera.air.Model.Events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConferenceSpeaker implements Parcelable {
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("isRating")
    @Expose
    private Boolean isRating;
    @SerializedName("photo")
    @Expose
    private String photo;

    public List<SpeakerRating> getSpeakerRating() {
        return speakerRating;
    }

    public void setSpeakerRating(List<SpeakerRating> speakerRating) {
        this.speakerRating = speakerRating;
    }

    @SerializedName("progSpeakerID")
    @Expose
    private Integer progSpeakerID;
    @SerializedName("programID")
    @Expose
    private Integer programID;
    @SerializedName("speakerDescription")
    @Expose
    private String speakerDescription;
    @SerializedName("speakerID")
    @Expose
    private Integer speakerID;
    @SerializedName("speakerName")
    @Expose
    private String speakerName;
    /**
     * The nested ratings are parcelled through SpeakerRating's own CREATOR, so that type must
     * itself be Parcelable. The initial null remains when the JSON lacks the key.
     */
    @SerializedName("speakerRating")
    @Expose
    private List<SpeakerRating> speakerRating = null;

    /**
     * Reads in the exact order writeToParcel writes: company, designation, isRating, photo,
     * progSpeakerID, programID, speakerDescription, speakerID, speakerName, then the rating list.
     * Adding a field on one side only would misalign every read after it.
     */
    protected ConferenceSpeaker(Parcel in) {
        company = in.readString();
        designation = in.readString();
        byte tmpIsRating = in.readByte();
        // 0 decodes to null, 1 to true, and 2, the value written for false, to false.
        isRating = tmpIsRating == 0 ? null : tmpIsRating == 1;
        photo = in.readString();
        // Each nullable Integer is preceded by a flag byte. 0 means null was written and no int
        // follows, so the int must not be read.
        if (in.readByte() == 0) {
            progSpeakerID = null;
        } else {
            progSpeakerID = in.readInt();
        }
        if (in.readByte() == 0) {
            programID = null;
        } else {
            programID = in.readInt();
        }
        speakerDescription = in.readString();
        if (in.readByte() == 0) {
            speakerID = null;
        } else {
            speakerID = in.readInt();
        }
        speakerName = in.readString();
        // createTypedArrayList returns null when writeTypedList was given a null list, so a
        // missing rating list stays null after the round trip.
        speakerRating = in.createTypedArrayList(SpeakerRating.CREATOR);
    }

    /**
     * Lets code build a speaker without a Parcel or JSON, with every field starting null.
     */
    public ConferenceSpeaker() {

    }

    public static final Creator<ConferenceSpeaker> CREATOR = new Creator<ConferenceSpeaker>() {
        @Override
        public ConferenceSpeaker createFromParcel(Parcel in) {
            return new ConferenceSpeaker(in);
        }

        @Override
        public ConferenceSpeaker[] newArray(int size) {
            return new ConferenceSpeaker[size];
        }
    };

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public Boolean getIsRating() {
        return isRating;
    }

    public void setIsRating(Boolean isRating) {
        this.isRating = isRating;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public Integer getProgSpeakerID() {
        return progSpeakerID;
    }

    public void setProgSpeakerID(Integer progSpeakerID) {
        this.progSpeakerID = progSpeakerID;
    }

    public Integer getProgramID() {
        return programID;
    }

    public void setProgramID(Integer programID) {
        this.programID = programID;
    }

    public String getSpeakerDescription() {
        return speakerDescription;
    }

    public void setSpeakerDescription(String speakerDescription) {
        this.speakerDescription = speakerDescription;
    }

    public Integer getSpeakerID() {
        return speakerID;
    }

    public void setSpeakerID(Integer speakerID) {
        this.speakerID = speakerID;
    }

    public String getSpeakerName() {
        return speakerName;
    }

    public void setSpeakerName(String speakerName) {
        this.speakerName = speakerName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(company);
        dest.writeString(designation);
        // Uses the same three-state encoding the constructor expects: null is 0, true is 1, false
        // is 2.
        dest.writeByte((byte) (isRating == null ? 0 : isRating ? 1 : 2));
        dest.writeString(photo);
        if (progSpeakerID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(progSpeakerID);
        }
        if (programID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(programID);
        }
        dest.writeString(speakerDescription);
        if (speakerID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(speakerID);
        }
        dest.writeString(speakerName);
        // Writes the list length, or -1 for a null list, followed by each SpeakerRating. This
        // write must stay last to match the constructor's final read.
        dest.writeTypedList(speakerRating);
    }
}
