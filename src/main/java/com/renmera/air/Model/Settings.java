/*
 * Gson mapping for a settings object of three Strings, each bound to the JSON key named in its
 * annotation.
 */
package com.renmera.air.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Settings {
    @SerializedName("banner_image_url")
    @Expose
    private String bannerImageUrl;

    public String getChanged() {
        return changed;
    }

    public void setChanged(String changed) {
        this.changed = changed;
    }

    @SerializedName("changed")
    @Expose
    private String changed;

    public String getBackgroudImageUrl() {
        return backgroudImageUrl;
    }

    public void setBackgroudImageUrl(String backgroudImageUrl) {
        this.backgroudImageUrl = backgroudImageUrl;
    }

    /**
     * Declared after its accessors, which Java allows; Gson binds it only through the exact key
     * backgroud_image_url given in the annotation.
     */
    @SerializedName("backgroud_image_url")
    @Expose
    private String backgroudImageUrl;

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }
}
