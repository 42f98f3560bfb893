/*
 * Groups speakers under one group name, as read by Gson from listProgramSpeakers and
 * speakerGroupName. The group is parceled by writing the speaker list and then the name, and the
 * constructor reads them back in that order.
 */
package com.renmera.air.Model.Events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListProgramSpeakerGroup implements Parcelable {

    @SerializedName("listProgramSpeakers")
    @Expose
    private List<ListProgramSpeaker> listProgramSpeakers = null;
    @SerializedName("speakerGroupName")
    @Expose
    private String speakerGroupName;


    protected ListProgramSpeakerGroup(Parcel in) {
        // createTypedArrayList rebuilds each speaker through ListProgramSpeaker.CREATOR. A list
        // written as null comes back null and an empty list comes back empty, so callers must
        // still handle a null list.
        listProgramSpeakers = in.createTypedArrayList(ListProgramSpeaker.CREATOR);
        speakerGroupName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each speaker's own writeToParcel
        // output, which createTypedArrayList in the constructor expects.
        dest.writeTypedList(listProgramSpeakers);
        dest.writeString(speakerGroupName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ListProgramSpeakerGroup> CREATOR = new Creator<ListProgramSpeakerGroup>() {
        @Override
        public ListProgramSpeakerGroup createFromParcel(Parcel in) {
            return new ListProgramSpeakerGroup(in);
        }

        @Override
        public ListProgramSpeakerGroup[] newArray(int size) {
            return new ListProgramSpeakerGroup[size];
        }
    };

    public List<ListProgramSpeaker> getListProgramSpeakers() {
        return listProgramSpeakers;
    }

    public void setListProgramSpeakers(List<ListProgramSpeaker> listProgramSpeakers) {
        this.listProgramSpeakers = listProgramSpeakers;
    }

    public String getSpeakerGroupName() {
        return speakerGroupName;
    }

    public void setSpeakerGroupName(String speakerGroupName) {
        this.speakerGroupName = speakerGroupName;
    }

}
