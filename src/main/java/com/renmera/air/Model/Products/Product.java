/*
 * Maps one GetProducts entry to six read-only strings. @SerializedName ties each field to its key,
 * including bottom_title, and Gson leaves a field null when the entry lacks that key. With no
 * constructor or setter, parsing is the only source of values.
 */
package com.renmera.air.Model.Products;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one of the publisher's other products, as GetProducts lists them.
 */
public class Product {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("productname")
    private String productname;
    @Expose
    @SerializedName("productdescription")
    private String productdescription;
    @Expose
    @SerializedName("bottom_title")
    private String bottom_title;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("weburl")
    private String weburl;

    public String getId() {
        return id;
    }

    public String getProductname() {
        return productname;
    }

    public String getProductdescription() {
        return productdescription;
    }

    public String getBottom_title() {
        return bottom_title;
    }

    public String getImage() {
        return image;
    }

    public String getWeburl() {
        return weburl;
    }
}
