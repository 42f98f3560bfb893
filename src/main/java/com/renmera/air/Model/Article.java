package com.renmera.air.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One article of a news group in the settings feed, stored in the article table.
 */
public class Article {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("showheader")
    @Expose
    private String showheader;
    @SerializedName("article")
    @Expose
    private String article;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getShowheader() {
        return showheader;
    }

    public String getArticle() {
        return article;
    }
}
