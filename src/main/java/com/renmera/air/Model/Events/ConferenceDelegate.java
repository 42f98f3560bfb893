/*
 * Represents a conference delegate that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel and the Parcel constructor form a pair: the
 * constructor reads values back in exactly the order writeToParcel wrote them. A marker byte comes
 * before each nullable Integer, and a three-state byte encodes the Boolean. The platform rebuilds
 * instances from a Parcel through the static CREATOR. A color int sits alongside the JSON fields
 * and is read and written only through its accessors.
 */
package com.renmera.air.Model.Events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConferenceDelegate implements Parcelable {
    /**
     * Carries no SerializedName or Expose annotation, and holds 0 until setColor is called.
     */
    private int color;

    public String getPreviousRemarks() {
        return previousRemarks;
    }

    public void setPreviousRemarks(String previousRemarks) {
        this.previousRemarks = previousRemarks;
    }

    @SerializedName("previousRemarks")
    @Expose
    private String previousRemarks;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("delegateID")
    @Expose
    private Integer delegateID;
    @SerializedName("delegateName")
    @Expose
    private String delegateName;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("emialAddress")
    @Expose
    private String emialAddress;
    @SerializedName("fwdRequestEnabled")
    @Expose
    private Boolean fwdRequestEnabled;
    @SerializedName("fwdRequestStatus")
    @Expose
    private String fwdRequestStatus;
    @SerializedName("recRequestStatus")
    @Expose
    private String recRequestStatus;
    @SerializedName("subscriberID")
    @Expose
    private Integer subscriberID;
    /**
     * The JSON key remarks lands in a field named delegateRemark, so its getter and setter use
     * that name rather than the key.
     */
    @SerializedName("remarks")
    @Expose
    private String delegateRemark;
    /**
     * Read as a String. The field and its accessors are spelled requestdate with a lower-case d,
     * while the JSON key keeps the capital D.
     */
    @SerializedName("requestDate")
    @Expose
    private String requestdate;
    @SerializedName("resendDate")
    @Expose
    private String resendDate;

    public String getRequestdate() {
        return requestdate;
    }

    public void setRequestdate(String requestdate) {
        this.requestdate = requestdate;
    }

    public String getResendDate() {
        return resendDate;
    }

    public void setResendDate(String resendDate) {
        this.resendDate = resendDate;
    }

    public void setDelegateRemark(String delegateRemark) {
        this.delegateRemark = delegateRemark;
    }

    /**
     * Rebuilds a delegate from a Parcel. Each read must mirror the matching write in
     * writeToParcel, because a Parcel carries no field names and one read out of order shifts
     * every later value.
     */
    protected ConferenceDelegate(Parcel in) {
        company = in.readString();
        // A marker byte of 0 means delegateID was null when written. Any other value means an int
        // follows.
        if (in.readByte() == 0) {
            delegateID = null;
        } else {
            delegateID = in.readInt();
        }
        delegateName = in.readString();
        designation = in.readString();
        emialAddress = in.readString();
        byte tmpFwdRequestEnabled = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value, such as
        // the 2 written for false, gives false.
        fwdRequestEnabled = tmpFwdRequestEnabled == 0 ? null : tmpFwdRequestEnabled == 1;
        fwdRequestStatus = in.readString();
        recRequestStatus = in.readString();
        if (in.readByte() == 0) {
            subscriberID = null;
        } else {
            subscriberID = in.readInt();
        }
    }

    /**
     * Android finds this static field by name to create single instances and arrays when
     * unparcelling.
     */
    public static final Creator<ConferenceDelegate> CREATOR = new Creator<ConferenceDelegate>() {
        @Override
        public ConferenceDelegate createFromParcel(Parcel in) {
            return new ConferenceDelegate(in);
        }

        @Override
        public ConferenceDelegate[] newArray(int size) {
            return new ConferenceDelegate[size];
        }
    };

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public Integer getDelegateID() {
        return delegateID;
    }

    public void setDelegateID(Integer delegateID) {
        this.delegateID = delegateID;
    }

    public String getDelegateName() {
        return delegateName;
    }

    public String getDelegateRemark() {
        return delegateRemark;
    }

    public void setDelegateName(String delegateName) {
        this.delegateName = delegateName;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getEmialAddress() {
        return emialAddress;
    }

    public void setEmialAddress(String emialAddress) {
        this.emialAddress = emialAddress;
    }

    public Boolean getFwdRequestEnabled() {
        return fwdRequestEnabled;
    }

    public void setFwdRequestEnabled(Boolean fwdRequestEnabled) {
        this.fwdRequestEnabled = fwdRequestEnabled;
    }

    public String getFwdRequestStatus() {
        return fwdRequestStatus;
    }

    public void setFwdRequestStatus(String fwdRequestStatus) {
        this.fwdRequestStatus = fwdRequestStatus;
    }

    public String getRecRequestStatus() {
        return recRequestStatus;
    }

    public void setRecRequestStatus(String recRequestStatus) {
        this.recRequestStatus = recRequestStatus;
    }

    public Integer getSubscriberID() {
        return subscriberID;
    }

    public void setSubscriberID(Integer subscriberID) {
        this.subscriberID = subscriberID;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(company);
        // Writes a lone 0 for null, or a 1 followed by the int. For example, delegateID 57 writes
        // the byte 1 and then the int 57. This is why the constructor reads the flag before the
        // value.
        if (delegateID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(delegateID);
        }
        dest.writeString(delegateName);
        dest.writeString(designation);
        dest.writeString(emialAddress);
        // Encodes null, true and false as 0, 1 and 2, so null survives the round trip instead of
        // collapsing into false.
        dest.writeByte((byte) (fwdRequestEnabled == null ? 0 : fwdRequestEnabled ? 1 : 2));
        dest.writeString(fwdRequestStatus);
        dest.writeString(recRequestStatus);
        if (subscriberID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(subscriberID);
        }
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
