/*
 * Gathers one settings-feed news group as Gson parses it: six string fields that describe the
 * group, plus its articles as a list of Article. There is no constructor or setter, so every value
 * comes from parsing.
 */
package com.renmera.air.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One news group of the settings feed ("news"), with its articles.
 */
public class News_one {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("issue")
    @Expose
    private String issue;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Text, not a boolean; this class leaves its meaning to whoever reads it.
     */
    @SerializedName("restricted")
    @Expose
    private String restricted;
    @SerializedName("newsArchiveUrl")
    @Expose
    private String newsArchiveUrl;
    /**
     * Null when the group has no "articles" key.
     */
    @SerializedName("articles")
    @Expose
    private List<Article> articles;

    public String getName() {
        return name;
    }

    public String getIssue() {
        return issue;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public String getRestricted() {
        return restricted;
    }

    public String getNewsArchiveUrl() {
        return newsArchiveUrl;
    }

    public List<Article> getArticles() {
        return articles;
    }
}
