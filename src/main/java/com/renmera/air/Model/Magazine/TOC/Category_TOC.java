/*
 * Holds one table-of-contents entry: a category name and id, a list of ArticlesItem entries, an
 * int view type, and strings for video URL, image URL, article title, subcategory, lock status and
 * read status. It has no Gson annotations and no logic. Three constructors set growing subsets of
 * the fields, and getters and setters read and write them directly. Java serialization of an
 * instance succeeds only if every element of the articles list is itself serializable.
 */
package com.renmera.air.Model.Magazine.TOC;

import com.renmera.air.Model.Magazine.Article.ArticlesItem;

import java.io.Serializable;
import java.util.List;

public class Category_TOC implements Serializable {

    private String catgoryId;
    private List<ArticlesItem> articles;
    private String catgory;
    private int view_type;
    private String video_url;
    private String image_url;
    private String article_title;
    private String subCatgory;
    private String lockStatus;
    private String readStatus;

    /**
     * Leaves view_type at 0 and every string field other than catgory null, catgoryId included.
     */
    public Category_TOC(List<ArticlesItem> articles, String catgory) {
        this.articles = articles;
        this.catgory = catgory;
    }


    public Category_TOC(List<ArticlesItem> articles, String catgory, int view_type) {
        this.articles = articles;
        this.catgory = catgory;
        this.view_type = view_type;
    }

    /**
     * The only constructor that sets subCatgory, lockStatus and readStatus; like the other two, it
     * leaves catgoryId null.
     */
    public Category_TOC(List<ArticlesItem> articles, String catgory, int view_type, String video_url, String image_url, String article_title,String subCatgory, String lockStatus, String readStatus) {
        this.articles = articles;
        this.catgory = catgory;
        this.view_type = view_type;
        this.video_url = video_url;
        this.image_url = image_url;
        this.article_title = article_title;
        this.subCatgory=subCatgory;
        this.lockStatus=lockStatus;
        this.readStatus=readStatus;
    }

    public String getCatgoryId() {
        return catgoryId;
    }

    public void setCatgoryId(String catgoryId) {
        this.catgoryId = catgoryId;
    }

    public List<ArticlesItem> getArticles() {
        return articles;
    }

    /**
     * Stores the caller's list itself, so later changes made through either reference are visible
     * through both.
     */
    public void setArticles(List<ArticlesItem> articles) {
        this.articles = articles;
    }

    public int getView_type() {
        return view_type;
    }

    public void setView_type(int view_type) {
        this.view_type = view_type;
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

    public String getCatgory() {
        return catgory;
    }

    public void setCatgory(String catgory) {
        this.catgory = catgory;
    }

    public String getSubCatgory() {
        return subCatgory;
    }

    public void setSubCatgory(String subCatgory) {
        this.subCatgory = subCatgory;
    }

    /**
     * lockStatus and readStatus are kept as plain strings; nothing here parses or checks their
     * values.
     */
    public String getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }
}
