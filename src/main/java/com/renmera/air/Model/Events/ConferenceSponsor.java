/*
 * Holds one sponsor's display data as Gson reads it from JSON. Every field is a nullable reference
 * behind an unchecked getter and setter.
 */
package com.renmera.air.Model.Events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConferenceSponsor {
    @SerializedName("sponsorLink")
    @Expose
    private String sponsorLink;

    public String getSponsorLink() {
        return sponsorLink;
    }

    public void setSponsorLink(String sponsorLink) {
        this.sponsorLink = sponsorLink;
    }

    public Integer getSponsorID() {
        return sponsorID;
    }

    public void setSponsorID(Integer sponsorID) {
        this.sponsorID = sponsorID;
    }

    public String getSponsorLogo() {
        return sponsorLogo;
    }

    public void setSponsorLogo(String sponsorLogo) {
        this.sponsorLogo = sponsorLogo;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    public String getSponsorTypeDesc() {
        return sponsorTypeDesc;
    }

    public void setSponsorTypeDesc(String sponsorTypeDesc) {
        this.sponsorTypeDesc = sponsorTypeDesc;
    }

    /**
     * Declared after the accessors. Gson binds by annotation, so field order has no effect on
     * parsing.
     */
    @SerializedName("sponsorID")
    @Expose
    private Integer sponsorID;
    @SerializedName("sponsorLogo")
    @Expose
    private String sponsorLogo;
    @SerializedName("sponsorName")
    @Expose
    private String sponsorName;
    @SerializedName("sponsorTypeDesc")
    @Expose
    private String sponsorTypeDesc;
    /**
     * The field keeps the upper-case JSON key as its own name, so its accessors are getHTMLDetail
     * and setHTMLDetail. The class stores the HTML string exactly as received and does no
     * processing of it.
     */
    @SerializedName("HTMLDetail")
    @Expose
    private String HTMLDetail;

    public String getHTMLDetail() {
        return HTMLDetail;
    }

    public void setHTMLDetail(String HTMLDetail) {
        this.HTMLDetail = HTMLDetail;
    }
}
