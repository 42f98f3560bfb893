/*
 * Maps one product entry of a Gson-parsed JSON list to four String fields, each bound by
 * @SerializedName to the JSON key named in its annotation.
 */
package com.renmera.air.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Issue_Products {
    @SerializedName("productname")
    @Expose
    private String productname;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("weburl")
    @Expose
    private String weburl;
    /**
     * Unlike the same key in Issue_Magazine, this is a String, so Gson reads a numeric or boolean
     * JSON value as its text form.
     */
    @SerializedName("showheader")
    @Expose
    private String showheader;

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getShowheader() {
        return showheader;
    }

    public void setShowheader(String showheader) {
        this.showheader = showheader;
    }
}
