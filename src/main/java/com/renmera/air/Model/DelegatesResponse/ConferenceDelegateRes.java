/*
 * Receives one conference delegate record from JSON through Gson, which maps each key named in
 * SerializedName onto its field. The key strings, including emialAddress and requsetCount, are
 * what Gson matches against the JSON, so changing them would stop those keys from being read.
 * Three fields are typed as Object, so their runtime class depends on what the JSON held.
 * Everything else is unchecked getters and setters, and the boxed types let any field stay null
 * when its key is absent.
 */
package com.renmera.air.Model.DelegatesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConferenceDelegateRes {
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
    /**
     * Gson matches this string character for character. The Java field can be renamed freely, but
     * altering the string would leave the field null for incoming JSON.
     */
    @SerializedName("emialAddress")
    @Expose
    private String emialAddress;
    @SerializedName("fwdRequestEnabled")
    @Expose
    private Boolean fwdRequestEnabled;
    @SerializedName("fwdRequestStatus")
    @Expose
    private String fwdRequestStatus;
    /**
     * Boxed Boolean, so a missing key reads as null, which is distinct from false. Unboxing a null
     * value would throw NullPointerException.
     */
    @SerializedName("onlineStatus")
    @Expose
    private Boolean onlineStatus;
    @SerializedName("recRequestStatus")
    @Expose
    private String recRequestStatus;

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public Object getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(Object requestDate) {
        this.requestDate = requestDate;
    }

    public Integer getRequsetCount() {
        return requsetCount;
    }

    public void setRequsetCount(Integer requsetCount) {
        this.requsetCount = requsetCount;
    }

    public Object getResendDate() {
        return resendDate;
    }

    public void setResendDate(Object resendDate) {
        this.resendDate = resendDate;
    }

    /**
     * Typed as Object, so Gson's default handling yields a String, Double, Boolean, List or map
     * depending on the JSON value, and null for a JSON null or a missing key. Callers must check
     * the runtime type before casting, as must users of requestDate and resendDate below.
     */
    @SerializedName("remarks")
    @Expose
    private Object remarks;

    @SerializedName("requestDate")
    @Expose
    private Object requestDate;
    /**
     * Boxed Integer, so an absent key leaves null and auto-unboxing it to int would throw
     * NullPointerException.
     */
    @SerializedName("requsetCount")
    @Expose
    private Integer requsetCount;
    @SerializedName("resendDate")
    @Expose
    private Object resendDate;

    @SerializedName("subscriberID")
    @Expose
    private Integer subscriberID;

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

    public Boolean getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(Boolean onlineStatus) {
        this.onlineStatus = onlineStatus;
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
}
