/*
 * Gson model for one inbox message: each field maps to the JSON key named in its @SerializedName,
 * and @Expose keeps it in play when the Gson instance is built to skip unannotated fields. The
 * accessors only read and write the fields, with no checks or defaults, so any key missing from
 * the JSON leaves its field null.
 */
package com.renmera.air.Model.Events.Messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InboxMessage {

    @SerializedName("body")
    @Expose
    private String body;
    /**
     * Typed Object, so Gson picks the runtime type from the JSON value, for example a number
     * arrives as a Double and a nested object as a map; callers must check the type before
     * casting.
     */
    @SerializedName("confId")
    @Expose
    private Object confId;
    @SerializedName("dataValue")
    @Expose
    private String dataValue;
    /**
     * Boxed, so a missing or null isRead key leaves it null, and unboxing getIsRead() into a
     * boolean would then throw NullPointerException.
     */
    @SerializedName("isRead")
    @Expose
    private Boolean isRead;
    @SerializedName("notificationBlastId")
    @Expose
    private String notificationBlastId;
    @SerializedName("pageFormat")
    @Expose
    private String pageFormat;
    @SerializedName("pageTitle")
    @Expose
    private String pageTitle;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("webviewURL")
    @Expose
    private String webviewURL;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Object getConfId() {
        return confId;
    }

    public void setConfId(Object confId) {
        this.confId = confId;
    }

    public String getDataValue() {
        return dataValue;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public String getNotificationBlastId() {
        return notificationBlastId;
    }

    public void setNotificationBlastId(String notificationBlastId) {
        this.notificationBlastId = notificationBlastId;
    }

    public String getPageFormat() {
        return pageFormat;
    }

    public void setPageFormat(String pageFormat) {
        this.pageFormat = pageFormat;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWebviewURL() {
        return webviewURL;
    }

    public void setWebviewURL(String webviewURL) {
        this.webviewURL = webviewURL;
    }

}
