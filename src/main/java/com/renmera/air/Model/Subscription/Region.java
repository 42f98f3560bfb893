package com.renmera.air.Model.Subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one sales region and the subscription plans offered in it.
 */
public class Region {
    @Expose
    @SerializedName("region")
    private String region;
    @Expose
    @SerializedName("products")
    private List<Product> products;

    public String getRegion() {
        return region;
    }

    public List<Product> getProducts() {
        return products;
    }
}
