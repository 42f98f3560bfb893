/*
 * Top-level Gson mapping of a response object: four String values (device and region ids and two
 * URLs), lists of magazines and news, and single events, products and settings objects. Parsing
 * one JSON object fills the whole tree, because Gson follows each nested field type, for example
 * through Products_one down to Issue_Products.
 */
package com.renmera.air.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Result {
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("region_id")
    @Expose
    private String regionId;
    @SerializedName("login_url")
    @Expose
    private String loginUrl;
    @SerializedName("file_download_url")
    @Expose
    private String fileDownloadUrl;
    /**
     * Both lists start empty, so a response without magazines or news still yields lists that can
     * be iterated without a null check.
     */
    @SerializedName("magazines")
    @Expose
    private List<Magazine_one> magazines = new ArrayList<Magazine_one>();
    @SerializedName("news")
    @Expose
    private List<News_one> news = new ArrayList<News_one>();
    /**
     * events, products and settings have no initializer, so each stays null when its key is
     * missing and must be checked before use.
     */
    @SerializedName("events")
    @Expose
    private Events_one events;
    @SerializedName("products")
    @Expose
    private Products_one products;
    @SerializedName("settings")
    @Expose
    private Settings settings;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public String getFileDownloadUrl() {
        return fileDownloadUrl;
    }

    public void setFileDownloadUrl(String fileDownloadUrl) {
        this.fileDownloadUrl = fileDownloadUrl;
    }

    public List<Magazine_one> getMagazines() {
        return magazines;
    }

    public void setMagazines(List<Magazine_one> magazines) {
        this.magazines = magazines;
    }

    public List<News_one> getNews() {
        return news;
    }

    public void setNews(List<News_one> news) {
        this.news = news;
    }

    public Events_one getEvents() {
        return events;
    }

    public void setEvents(Events_one events) {
        this.events = events;
    }

    public Products_one getProducts() {
        return products;
    }

    public void setProducts(Products_one products) {
        this.products = products;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }
}
