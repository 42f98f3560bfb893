/*
 * Holds one menu entry: title, page id and format, icon and web-view URLs, order number, status
 * id, a data value, program and attachment ids, and home-page, export-PDF and menu-access
 * settings. Gson reads each field from the JSON key named on it. It implements Parcelable so
 * entries can pass between Android components. writeToParcel writes each nullable Integer behind a
 * presence byte and each nullable Boolean as one three-state byte, and the Parcel constructor
 * reads them back in the same order.
 */
package com.renmera.air.Model.Events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuPage implements Parcelable {

    @SerializedName("activeStatusId")
    @Expose
    private Integer activeStatusId;
    @SerializedName("dataValue")
    @Expose
    private String dataValue;
    @SerializedName("iconURL")
    @Expose
    private String iconURL;
    @SerializedName("isExportPDF")
    @Expose
    private Boolean isExportPDF;
    @SerializedName("isHomePage")
    @Expose
    private Boolean isHomePage;
    @SerializedName("orderNo")
    @Expose
    private Integer orderNo;
    @SerializedName("pageFormat")
    @Expose
    private String pageFormat;
    @SerializedName("pageId")
    @Expose
    private Integer pageId;
    @SerializedName("pageTitle")
    @Expose
    private String pageTitle;
    @SerializedName("progAttachId")
    @Expose
    private Integer progAttachId;
    @SerializedName("progId")
    @Expose
    private Integer progId;
    @SerializedName("webViewURL")
    @Expose
    private String webViewURL;
    /**
     * A primitive int, so a missing menuAccess key in the JSON leaves it at 0.
     */
    @SerializedName("menuAccess")
    @Expose
    private int menuAccess;


    /**
     * Reads in writeToParcel's order: activeStatusId, dataValue, iconURL, the two Boolean bytes,
     * orderNo, pageFormat, pageId, pageTitle, progAttachId, progId, webViewURL. A single read out
     * of order shifts every later value.
     */
    protected MenuPage(Parcel in) {
        if (in.readByte() == 0) {
            activeStatusId = null;
        } else {
            activeStatusId = in.readInt();
        }
        dataValue = in.readString();
        iconURL = in.readString();
        // A 0 byte restores null. Any other byte gives true only when it is 1, so the 2 written
        // for false becomes false.
        byte tmpIsExportPDF = in.readByte();
        isExportPDF = tmpIsExportPDF == 0 ? null : tmpIsExportPDF == 1;
        byte tmpIsHomePage = in.readByte();
        isHomePage = tmpIsHomePage == 0 ? null : tmpIsHomePage == 1;
        if (in.readByte() == 0) {
            orderNo = null;
        } else {
            orderNo = in.readInt();
        }
        pageFormat = in.readString();
        if (in.readByte() == 0) {
            pageId = null;
        } else {
            pageId = in.readInt();
        }
        pageTitle = in.readString();
        // progAttachId and progId come in that order, each behind its own presence byte, matching
        // writeToParcel.
        if (in.readByte() == 0) {
            progAttachId = null;
        } else {
            progAttachId = in.readInt();
        }
        if (in.readByte() == 0) {
            progId = null;
        } else {
            progId = in.readInt();
        }
        webViewURL = in.readString();
    }

    /**
     * The int field is boxed on return. The setter unboxes its argument, so passing null throws
     * NullPointerException.
     */
    public Integer getMenuAccess() {
        return menuAccess;
    }

    public void setMenuAccess(Integer menuAccess) {
        this.menuAccess = menuAccess;
    }

    public String getDataValue() {
        return dataValue;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }

    public String getIconURL() {
        return iconURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    public Boolean getIsExportPDF() {
        return isExportPDF;
    }

    public void setIsExportPDF(Boolean isExportPDF) {
        this.isExportPDF = isExportPDF;
    }

    public Boolean getIsHomePage() {
        return isHomePage;
    }

    public void setIsHomePage(Boolean isHomePage) {
        this.isHomePage = isHomePage;
    }

    public Integer getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }

    public String getPageFormat() {
        return pageFormat;
    }

    public void setPageFormat(String pageFormat) {
        this.pageFormat = pageFormat;
    }

    public Integer getPageId() {
        return pageId;
    }

    public void setPageId(Integer pageId) {
        this.pageId = pageId;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public Integer getProgAttachId() {
        return progAttachId;
    }

    public void setProgAttachId(Integer progAttachId) {
        this.progAttachId = progAttachId;
    }

    public Integer getProgId() {
        return progId;
    }

    public void setProgId(Integer progId) {
        this.progId = progId;
    }

    public String getWebViewURL() {
        return webViewURL;
    }

    public void setWebViewURL(String webViewURL) {
        this.webViewURL = webViewURL;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A 0 byte marks null and no int follows; a 1 byte is followed by the value. The other
        // nullable Integers below repeat this pattern.
        if (activeStatusId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(activeStatusId);
        }
        dest.writeString(dataValue);
        dest.writeString(iconURL);
        // Booleans go out as one byte each, 0 for null, 1 for true and 2 for false, with
        // isExportPDF written before isHomePage.
        dest.writeByte((byte) (isExportPDF == null ? 0 : isExportPDF ? 1 : 2));
        dest.writeByte((byte) (isHomePage == null ? 0 : isHomePage ? 1 : 2));
        if (orderNo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(orderNo);
        }
        dest.writeString(pageFormat);
        if (pageId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pageId);
        }
        dest.writeString(pageTitle);
        if (progAttachId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(progAttachId);
        }
        if (progId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(progId);
        }
        dest.writeString(webViewURL);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild a MenuPage, which calls the
     * protected Parcel constructor.
     */
    public static final Creator<MenuPage> CREATOR = new Creator<MenuPage>() {
        @Override
        public MenuPage createFromParcel(Parcel in) {
            return new MenuPage(in);
        }

        @Override
        public MenuPage[] newArray(int size) {
            return new MenuPage[size];
        }
    };
}
