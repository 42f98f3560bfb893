/*
 * Holds one breaking-news record as Gson reads it from JSON: an article id, the news text and a
 * status integer, each behind a plain getter and setter with no checks.
 */
package com.renmera.air.Model.BreakingNews;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BreakingNews {
    @SerializedName("ArticleId")
    @Expose
    private Integer articleId;

    public Integer getArticleId() {
        return articleId;
    }

    public void setArticleId(Integer articleId) {
        this.articleId = articleId;
    }

    public String getBreakingNews() {
        return breakingNews;
    }

    public void setBreakingNews(String breakingNews) {
        this.breakingNews = breakingNews;
    }

    public Integer getBreakingNewsStatus() {
        return breakingNewsStatus;
    }

    public void setBreakingNewsStatus(Integer breakingNewsStatus) {
        this.breakingNewsStatus = breakingNewsStatus;
    }

    /**
     * The JSON keys are capitalised, so these SerializedName strings are what bind them to the
     * lower-case fields. The fields being declared after the accessors makes no difference to
     * Gson.
     */
    @SerializedName("BreakingNews")
    @Expose
    private String breakingNews;
    @SerializedName("BreakingNewsStatus")
    @Expose
    private Integer breakingNewsStatus;
}
