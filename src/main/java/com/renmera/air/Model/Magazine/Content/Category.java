/*
 * Groups a list of Article objects under a category name. Gson reads it from the "CatgoryId",
 * "Articles" and "Catgory" keys, or one of three constructors builds it and can add an int view
 * type plus video, image and title strings. Accessors read and write fields directly, and the
 * article list is held by reference, not copied.
 */
package com.renmera.air.Model.Magazine.Content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Category implements Serializable {

    @SerializedName("CatgoryId")
    @Expose
    private String catgoryId;
    /**
     * Each constructor replaces this empty list with its argument, so passing null leaves
     * getArticles() returning null. Gson skips field initializers when no no-argument constructor
     * exists, so a payload without "Articles" also gives null.
     */
    @SerializedName("Articles")
    @Expose
    private List<Article> articles = new ArrayList<>();
    @SerializedName("Catgory")
    @Expose
    private String catgory;
    /**
     * These package-private fields have no JSON key annotations; view_type is 0 after the
     * two-argument constructor.
     */
    int view_type;
    String video_url;
    String image_url;
    String article_title;


    public Category(List<Article> articles,  String catgory) {
        this.articles = articles;
        this.catgory = catgory;
    }


    public Category(List<Article> articles, String catgory, int view_type) {
        this.articles = articles;
        this.catgory = catgory;
        this.view_type = view_type;
    }

    public Category(List<Article> articles, String catgory, int view_type, String video_url, String image_url, String article_title) {
        this.articles = articles;
        this.catgory = catgory;
        this.view_type = view_type;
        this.video_url = video_url;
        this.image_url = image_url;
        this.article_title = article_title;
    }

    public int getView_type() {
        return view_type;
    }

    public void setView_type(int view_type) {
        this.view_type = view_type;
    }

    public List<Article> getArticles() {
        return articles;
    }

    public void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    public String getCatgory() {
        return catgory;
    }

    public void setCatgory(String catgory) {
        this.catgory = catgory;
    }

    /**
     * No constructor sets catgoryId, so it is null unless Gson read "CatgoryId" or this setter
     * ran.
     */
    public String getCatgoryId() {
        return catgoryId;
    }

    public void setCatgoryId(String catgoryId) {
        this.catgoryId = catgoryId;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }
}
