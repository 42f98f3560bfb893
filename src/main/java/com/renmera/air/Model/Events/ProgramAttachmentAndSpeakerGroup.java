/*
 * Pairs a header string and an int type code with a speaker and an attachment reference, either of
 * which may be null. Callers build it with the no-argument constructor and setters. The private
 * Parcel constructor, reached only through CREATOR, reads the type, header, speaker and attachment
 * in the order writeToParcel writes them.
 */
package com.renmera.air.Model.Events;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgramAttachmentAndSpeakerGroup implements Parcelable {

    /**
     * These are the values for type. A new instance starts at 0, which equals ATTACHMENT_TYPE
     * until setType is called.
     */
    public final static int SPEAKER_TYPE = 1;
    public final static int ATTACHMENT_TYPE = 0;

    private String header;
    private ListProgramSpeaker speaker;
    private ListProgramAttachment attachment;
    private int type;

    private ProgramAttachmentAndSpeakerGroup(Parcel in) {
        type = in.readInt();
        header = in.readString();
        // readParcelable uses each class's loader to find its CREATOR. writeParcelable stores a
        // null speaker or attachment as null, so either one may come back null.
        speaker = in.readParcelable(ListProgramSpeaker.class.getClassLoader());
        attachment = in.readParcelable(ListProgramAttachment.class.getClassLoader());
    }

    public ProgramAttachmentAndSpeakerGroup() {

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public ListProgramSpeaker getSpeaker() {
        return speaker;
    }

    public void setSpeaker(ListProgramSpeaker speaker) {
        this.speaker = speaker;
    }

    public ListProgramAttachment getAttachment() {
        return attachment;
    }

    public void setAttachment(ListProgramAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(header);
        dest.writeParcelable(speaker, flags);
        dest.writeParcelable(attachment, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProgramAttachmentAndSpeakerGroup> CREATOR = new Creator<ProgramAttachmentAndSpeakerGroup>() {
        @Override
        public ProgramAttachmentAndSpeakerGroup createFromParcel(Parcel in) {
            return new ProgramAttachmentAndSpeakerGroup(in);
        }

        @Override
        public ProgramAttachmentAndSpeakerGroup[] newArray(int size) {
            return new ProgramAttachmentAndSpeakerGroup[size];
        }
    };
}
