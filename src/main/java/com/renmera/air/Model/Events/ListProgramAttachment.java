/*
 * Carries one program attachment: its page id, title, web-view URL and export-to-PDF flag. Gson
 * fills it from the JSON key named on each field, and it moves between Android components as a
 * Parcel. writeToParcel and the Parcel constructor, reached through CREATOR, must handle the
 * fields in the same order: the PDF flag, the page id, the title, then the URL.
 */
package com.renmera.air.Model.Events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListProgramAttachment implements Parcelable {

    @SerializedName("isExportPDF")
    @Expose
    private Boolean isExportPDF;
    @SerializedName("pageID")
    @Expose
    private Integer pageID;
    @SerializedName("pageTitle")
    @Expose
    private String pageTitle;
    @SerializedName("webview_URL")
    @Expose
    private String webviewURL;


    /**
     * Reads in exactly the order writeToParcel writes. A 0 byte before pageID means null and no
     * int follows, so skipping that check would shift every later read.
     */
    protected ListProgramAttachment(Parcel in) {
        byte tmpIsExportPDF = in.readByte();
        isExportPDF = tmpIsExportPDF == 0 ? null : tmpIsExportPDF == 1;
        if (in.readByte() == 0) {
            pageID = null;
        } else {
            pageID = in.readInt();
        }
        pageTitle = in.readString();
        webviewURL = in.readString();
    }

    public Boolean getIsExportPDF() {
        return isExportPDF;
    }

    public void setIsExportPDF(Boolean isExportPDF) {
        this.isExportPDF = isExportPDF;
    }

    public Integer getPageID() {
        return pageID;
    }

    public void setPageID(Integer pageID) {
        this.pageID = pageID;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getWebviewURL() {
        return webviewURL;
    }

    public void setWebviewURL(String webviewURL) {
        this.webviewURL = webviewURL;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Packs the nullable Boolean into one byte: null as 0, true as 1 and false as 2. The
        // constructor maps 0 back to null and any other byte to whether it equals 1, so false
        // round-trips through 2.
        dest.writeByte((byte) (isExportPDF == null ? 0 : isExportPDF ? 1 : 2));
        if (pageID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pageID);
        }
        dest.writeString(pageTitle);
        dest.writeString(webviewURL);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild attachments, and ListSessionProgram
     * passes it to createTypedArrayList.
     */
    public static final Creator<ListProgramAttachment> CREATOR = new Creator<ListProgramAttachment>() {
        @Override
        public ListProgramAttachment createFromParcel(Parcel in) {
            return new ListProgramAttachment(in);
        }

        @Override
        public ListProgramAttachment[] newArray(int size) {
            return new ListProgramAttachment[size];
        }
    };
}
