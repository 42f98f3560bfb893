/*
 * Describes one speaker of a program: name, company, designation, photo, description, two nullable
 * ids and a nullable rating flag, read by Gson from the JSON keys on the fields. It implements
 * Parcelable so speakers can be parceled inside ListProgramSpeakerGroup and
 * ProgramAttachmentAndSpeakerGroup. writeToParcel and the Parcel constructor must keep one field
 * order, so any change to either needs the same change to the other.
 */
package com.renmera.air.Model.Events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListProgramSpeaker implements Parcelable {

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
    @SerializedName("progSpeakerID")
    @Expose
    private Integer progSpeakerID;
    @SerializedName("speakerDescription")
    @Expose
    private String speakerDescription;
    @SerializedName("speakerName")
    @Expose
    private String speakerName;
    @SerializedName("spreakerId")
    @Expose
    private Integer spreakerId;


    /**
     * Mirrors writeToParcel field by field: company, designation, rating byte, photo,
     * progSpeakerID, description, name, spreakerId. Reading one field out of turn would misread
     * every field after it.
     */
    protected ListProgramSpeaker(Parcel in) {
        company = in.readString();
        designation = in.readString();
        byte tmpIsRating = in.readByte();
        isRating = tmpIsRating == 0 ? null : tmpIsRating == 1;
        photo = in.readString();
        // Each nullable Integer is preceded by a presence byte. A 0 means null and no int was
        // written, so the int is read only when the byte is nonzero.
        if (in.readByte() == 0) {
            progSpeakerID = null;
        } else {
            progSpeakerID = in.readInt();
        }
        speakerDescription = in.readString();
        speakerName = in.readString();
        if (in.readByte() == 0) {
            spreakerId = null;
        } else {
            spreakerId = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(company);
        dest.writeString(designation);
        // Null, true and false become 0, 1 and 2. For example, a false rating writes 2, which the
        // constructor reads as not null and not equal to 1, giving false.
        dest.writeByte((byte) (isRating == null ? 0 : isRating ? 1 : 2));
        dest.writeString(photo);
        if (progSpeakerID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(progSpeakerID);
        }
        dest.writeString(speakerDescription);
        dest.writeString(speakerName);
        if (spreakerId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(spreakerId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild speakers, including when
     * ListProgramSpeakerGroup calls createTypedArrayList with it.
     */
    public static final Creator<ListProgramSpeaker> CREATOR = new Creator<ListProgramSpeaker>() {
        @Override
        public ListProgramSpeaker createFromParcel(Parcel in) {
            return new ListProgramSpeaker(in);
        }

        @Override
        public ListProgramSpeaker[] newArray(int size) {
            return new ListProgramSpeaker[size];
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

    /**
     * These accessors drop the is prefix of isRating. Gson binds the field itself through its
     * annotation, not through getter names.
     */
    public Boolean getRating() {
        return isRating;
    }

    public void setRating(Boolean rating) {
        isRating = rating;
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

    public String getSpeakerDescription() {
        return speakerDescription;
    }

    public void setSpeakerDescription(String speakerDescription) {
        this.speakerDescription = speakerDescription;
    }

    public String getSpeakerName() {
        return speakerName;
    }

    public void setSpeakerName(String speakerName) {
        this.speakerName = speakerName;
    }

    public Integer getSpreakerId() {
        return spreakerId;
    }

    public void setSpreakerId(Integer spreakerId) {
        this.spreakerId = spreakerId;
    }

}
