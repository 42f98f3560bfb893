/*
 * Holds one magazine article as a mutable record of strings plus one int. It is filled either by
 * Gson, from the JSON keys named in the @SerializedName annotations, or by one of three
 * constructors that each set a different subset of fields. Fields a constructor does not take stay
 * null, or 0 for the int, until a setter assigns them. Getters and setters only read and write
 * fields, with no checks or conversion, so values such as rate, locked and volume stay as the raw
 * strings received. Every field is a String or an int, so declaring Serializable is enough for
 * whole instances to go through Java serialization.
 */
package com.renmera.air.Model.Magazine.Content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No constructor takes zero arguments, so Gson creates instances without running any of them and
 * sets only the fields whose keys appear in the JSON.
 */
public class Article implements Serializable {

    @SerializedName("VideoUrl")
    @Expose
    private String videoUrl;
    @SerializedName("VideoDesc")
    @Expose
    private String videoDesc;
    @SerializedName("ArticleUrl")
    @Expose
    private String articleUrl;
    @SerializedName("AuthorUrl")
    @Expose
    private String authorUrl;

    @SerializedName("ArticleBody")
    @Expose
    private String articleBody;
    @SerializedName("ArticleFirstPara")
    @Expose
    private String articleFirstPara;
    @SerializedName("ArticleId")
    @Expose
    private String articleId;
    @SerializedName("ArticleRate")
    @Expose
    private String articleRate;
    @SerializedName("ArticleTitle")
    @Expose
    private String articleTitle;
    @SerializedName("Author_Name")
    @Expose
    private String authorName;
    @SerializedName("Author_UserID")
    @Expose
    private String authorUserID;
    @SerializedName("CategoryDescription")
    @Expose
    private String categoryDescription;
    @SerializedName("ImagePath")
    @Expose
    private String imagePath;
    @SerializedName("ImgDesc")
    @Expose
    private String imgDesc;
    /**
     * Kept as the raw string from the "Locked" key; nothing in this class reads or interprets its
     * value.
     */
    @SerializedName("Locked")
    @Expose
    private String locked;
    @SerializedName("MobileAdv")
    @Expose
    private String mobileAdv;
    @SerializedName("MobileAdvVedio")
    @Expose
    private String mobileAdvVedio;
    @SerializedName("Volume")
    @Expose
    private String volume;

    private String bookmarkStatus;

    private String magDate;
    /**
     * Stays 0 for objects from the third constructor, and for Gson parsing when no matching key is
     * present.
     */
    private int viewtype;
    private String mHeader;

    /**
     * The only constructor that sets videoUrl, videoDesc, articleUrl and authorUrl; it leaves
     * magDate and mHeader null. Its parameter order differs from the field order: bookmarkStatus
     * comes before the four URL and description strings, and viewtype comes last.
     */
    public Article(String articleBody, String articleFirstPara, String articleId, String articleRate, String articleTitle, String authorName, String authorUserID, String categoryDescription, String imagePath, String imgDesc, String locked, String mobileAdv, String mobileAdvVedio, String volume, String  bookmarkStatus,String videoUrl, String videoDesc, String articleUrl, String authorUrl, int viewtype) {
        this.articleBody = articleBody;
        this.articleFirstPara = articleFirstPara;
        this.articleId = articleId;
        this.articleRate = articleRate;
        this.articleTitle = articleTitle;
        this.authorName = authorName;
        this.authorUserID = authorUserID;
        this.categoryDescription = categoryDescription;
        this.imagePath = imagePath;
        this.imgDesc = imgDesc;
        this.locked = locked;
        this.mobileAdv = mobileAdv;
        this.mobileAdvVedio = mobileAdvVedio;
        this.volume = volume;
        this.bookmarkStatus = bookmarkStatus;

        this.videoUrl = videoUrl;
        this.videoDesc = videoDesc;
        this.articleUrl = articleUrl;
        this.authorUrl = authorUrl;
        this.viewtype = viewtype;
    }

    /**
     * Takes the same fourteen leading strings and bookmarkStatus as the first constructor, then
     * sets viewtype and mHeader, leaving the four URL and description fields and magDate null.
     * Overloads are told apart by their trailing parameters: a call ending in (int, String) picks
     * this one, while one ending in four Strings and an int picks the first.
     */
    public Article(String articleBody, String articleFirstPara, String articleId, String articleRate, String articleTitle, String authorName, String authorUserID, String categoryDescription, String imagePath, String imgDesc, String locked, String mobileAdv, String mobileAdvVedio, String volume,
                   String bookmarkStatus, int viewtype, String mHeader) {
        this.articleBody = articleBody;
        this.articleFirstPara = articleFirstPara;
        this.articleId = articleId;
        this.articleRate = articleRate;
        this.articleTitle = articleTitle;
        this.authorName = authorName;
        this.authorUserID = authorUserID;
        this.categoryDescription = categoryDescription;
        this.imagePath = imagePath;
        this.imgDesc = imgDesc;
        this.locked = locked;
        this.mobileAdv = mobileAdv;
        this.mobileAdvVedio = mobileAdvVedio;
        this.volume = volume;
        this.bookmarkStatus = bookmarkStatus;
        this.viewtype = viewtype;
        this.mHeader = mHeader;
    }


    /**
     * Sets magDate and no view fields. For example, a call with sixteen strings yields
     * getViewtype() == 0, getmHeader() == null and getVideoUrl() == null.
     */
    public Article(String articleBody, String articleFirstPara, String articleId, String articleRate, String articleTitle, String authorName, String authorUserID, String categoryDescription, String imagePath, String imgDesc, String locked, String mobileAdv, String mobileAdvVedio, String volume,
                   String bookmarkStatus, String magDate) {
        this.articleBody = articleBody;
        this.articleFirstPara = articleFirstPara;
        this.articleId = articleId;
        this.articleRate = articleRate;
        this.articleTitle = articleTitle;
        this.authorName = authorName;
        this.authorUserID = authorUserID;
        this.categoryDescription = categoryDescription;
        this.imagePath = imagePath;
        this.imgDesc = imgDesc;
        this.locked = locked;
        this.mobileAdv = mobileAdv;
        this.mobileAdvVedio = mobileAdvVedio;
        this.volume = volume;
        this.bookmarkStatus = bookmarkStatus;
        this.magDate = magDate;
    }

    public String getArticleBody() {
        return articleBody;
    }

    public void setArticleBody(String articleBody) {
        this.articleBody = articleBody;
    }

    public String getArticleFirstPara() {
        return articleFirstPara;
    }

    public void setArticleFirstPara(String articleFirstPara) {
        this.articleFirstPara = articleFirstPara;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getArticleRate() {
        return articleRate;
    }

    public void setArticleRate(String articleRate) {
        this.articleRate = articleRate;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorUserID() {
        return authorUserID;
    }

    public void setAuthorUserID(String authorUserID) {
        this.authorUserID = authorUserID;
    }

    public String getCategoryDescription() {
        return categoryDescription;
    }

    public void setCategoryDescription(String categoryDescription) {
        this.categoryDescription = categoryDescription;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImgDesc() {
        return imgDesc;
    }

    public void setImgDesc(String imgDesc) {
        this.imgDesc = imgDesc;
    }

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public String getMobileAdv() {
        return mobileAdv;
    }

    public void setMobileAdv(String mobileAdv) {
        this.mobileAdv = mobileAdv;
    }

    public String getMobileAdvVedio() {
        return mobileAdvVedio;
    }

    public void setMobileAdvVedio(String mobileAdvVedio) {
        this.mobileAdvVedio = mobileAdvVedio;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * Holds whatever a constructor or this setter last stored, or null when neither set it.
     */
    public String getBookmarkStatus() {
        return bookmarkStatus;
    }

    public void setBookmarkStatus(String bookmarkStatus) {
        this.bookmarkStatus = bookmarkStatus;
    }

    public String getMagDate() {
        return magDate;
    }

    public void setMagDate(String magDate) {
        this.magDate = magDate;
    }

    /**
     * Returns 0 for objects built by the third constructor unless setViewtype has been called
     * since.
     */
    public int getViewtype() {
        return viewtype;
    }

    public void setViewtype(int viewtype) {
        this.viewtype = viewtype;
    }

    public String getmHeader() {
        return mHeader;
    }

    public void setmHeader(String mHeader) {
        this.mHeader = mHeader;
    }

    /**
     * Null for objects from the second and third constructors until Gson or this class's setter
     * assigns it.
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public String getAuthorUrl() {
        return authorUrl;
    }

    public void setAuthorUrl(String authorUrl) {
        this.authorUrl = authorUrl;
    }
}
