/*
 * Models one program inside a conference session: its title, location, start and end times,
 * description, order, speaker groups and attachments, read by Gson from the JSON keys on the
 * fields. ListConferenceSession holds a list of these. Each program nests ListProgramSpeakerGroup
 * and ListProgramAttachment lists, which are parceled through their own CREATOR fields. The Parcel
 * constructor and writeToParcel share a fixed order, so a field added to one must go into the
 * other at the same place.
 */
package com.renmera.air.Model.Events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListSessionProgram implements Parcelable {

    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    @SerializedName("listProgramSpeakerGroup")
    @Expose
    private List<ListProgramSpeakerGroup> listProgramSpeakerGroup = null;
    @SerializedName("listProgramAttachments")
    @Expose
    private List<ListProgramAttachment> listProgramAttachments = null;
    @SerializedName("orderNo")
    @Expose
    private Integer orderNo;
    @SerializedName("programID")
    @Expose
    private Integer programID;
    @SerializedName("sessionLocation")
    @Expose
    private String sessionLocation;
    @SerializedName("sessionTitle")
    @Expose
    private String sessionTitle;
    @SerializedName("startTime")
    @Expose
    private String startTime;
    /**
     * header and headerId carry no Gson annotations, unlike the fields around them. They are read
     * and written through the accessors below and through the Parcel.
     */
    private String header;
    private String headerId;
    /**
     * A primitive boolean, so it is false when the JSON omits hideTimeLable.
     */
    @SerializedName("hideTimeLable")
    @Expose
    private boolean hideTimeLable;


    /**
     * Reads fields in writeToParcel's order: description, endTime, speaker groups, orderNo,
     * programID, location, title, startTime, attachments, header, headerId.
     */
    protected ListSessionProgram(Parcel in) {
        description = in.readString();
        endTime = in.readString();
        listProgramSpeakerGroup = in.createTypedArrayList(ListProgramSpeakerGroup.CREATOR);
        // orderNo and programID each follow a presence byte. A 0 means the value was null and no
        // int follows; otherwise the next int is the value.
        if (in.readByte() == 0) {
            orderNo = null;
        } else {
            orderNo = in.readInt();
        }
        if (in.readByte() == 0) {
            programID = null;
        } else {
            programID = in.readInt();
        }
        sessionLocation = in.readString();
        sessionTitle = in.readString();
        startTime = in.readString();
        // Attachments are read after startTime because writeToParcel writes them there, not where
        // the field is declared. A list written as null comes back null.
        listProgramAttachments = in.createTypedArrayList(ListProgramAttachment.CREATOR);
        header = in.readString();
        headerId = in.readString();
    }

    public List<ListProgramAttachment> getListProgramAttachments() {
        return listProgramAttachments;
    }

    public void setListProgramAttachments(List<ListProgramAttachment> listProgramAttachments) {
        this.listProgramAttachments = listProgramAttachments;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<ListProgramSpeakerGroup> getListProgramSpeakerGroup() {
        return listProgramSpeakerGroup;
    }

    public void setListProgramSpeakerGroup(List<ListProgramSpeakerGroup> listProgramSpeakerGroup) {
        this.listProgramSpeakerGroup = listProgramSpeakerGroup;
    }

    public Integer getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getProgramID() {
        return programID;
    }

    public void setProgramID(Integer programID) {
        this.programID = programID;
    }

    public String getSessionLocation() {
        return sessionLocation;
    }

    public void setSessionLocation(String sessionLocation) {
        this.sessionLocation = sessionLocation;
    }

    public String getSessionTitle() {
        return sessionTitle;
    }

    public void setSessionTitle(String sessionTitle) {
        this.sessionTitle = sessionTitle;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getHeaderId() {
        return headerId;
    }

    public void setHeaderId(String headerId) {
        this.headerId = headerId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(endTime);
        // writeTypedList calls each ListProgramSpeakerGroup's writeToParcel, so every group's
        // layout, with its speakers, is nested inside this parcel.
        dest.writeTypedList(listProgramSpeakerGroup);
        if (orderNo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(orderNo);
        }
        if (programID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(programID);
        }
        dest.writeString(sessionLocation);
        dest.writeString(sessionTitle);
        dest.writeString(startTime);
        dest.writeTypedList(listProgramAttachments);
        dest.writeString(header);
        dest.writeString(headerId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild a ListSessionProgram from a Parcel
     * through the protected constructor.
     */
    public static final Creator<ListSessionProgram> CREATOR = new Creator<ListSessionProgram>() {
        @Override
        public ListSessionProgram createFromParcel(Parcel in) {
            return new ListSessionProgram(in);
        }

        @Override
        public ListSessionProgram[] newArray(int size) {
            return new ListSessionProgram[size];
        }
    };

    public boolean isHideTimeLable() {
        return hideTimeLable;
    }

    public void setHideTimeLable(boolean hideTimeLable) {
        this.hideTimeLable = hideTimeLable;
    }
}
