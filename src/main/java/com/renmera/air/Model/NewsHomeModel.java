/*
 * Holds everything one news row needs: title, body, image, identifiers, header text and date,
 * media links, author details and flags, all passed in one 21-argument constructor and then read
 * or replaced through plain getters and setters. The class does no checking or derivation, so each
 * getter returns exactly what the constructor or the last setter stored, null included. Instances
 * are mutable, so a change made through a setter is seen by every holder of the same object.
 */
package com.renmera.air.Model;

public class NewsHomeModel {
    /**
     * Several String fields share this one declaration, isFree among them, so isFree is text
     * rather than a boolean and a caller must compare its contents to decide.
     */
    private String headerType, headertitle, headerdateString, newsUrl, issueNumber, isFree,newsSubCategory;
    private String newsTitile;
    private String newsDetail;
    private String newsImage;
    private String newsID;
    /**
     * viewType and readImage are ints and readStatus is a boolean; apart from timeInmilliSecond,
     * these are the only non-String values.
     */
    private int viewType;
    private int readImage;
    private boolean readStatus;
    private String headerSubTitle,video_url,video_descritpin,image_descritpin;
    /**
     * A long, so values past int's limit of 2,147,483,647 fit without overflow.
     */
    private long timeInmilliSecond;

    private String auther_name,auther_url;
    /**
     * Parameter order differs from the field declarations: headerType, headertitle and
     * headerSubTitle follow readStatus, headerdateString comes just before timeInmilliSecond, and
     * video_url through auther_url precede isFree and newsSubCategory. Since most arguments are
     * Strings, two adjacent ones exchanged by mistake, such as newsUrl and issueNumber, compile
     * and are stored in each other's fields; only a String placed in an int, boolean or long slot,
     * or the reverse, fails to compile.
     */
    public NewsHomeModel(String newsTitile, String newsDetail, String newsImage, String newsID, int viewType, int readImage, boolean readStatus, String headerType, String headertitle, String headerSubTitle, String headerdateString, long timeInmilliSecond, String newsUrl, String issueNumber,String video_url,String video_descritpin,String image_descritpin,String auther_name,String auther_url,String isFree,String newsSubCategory) {
        this.newsTitile = newsTitile;
        this.newsDetail = newsDetail;
        this.newsImage = newsImage;
        this.newsID = newsID;
        this.viewType = viewType;
        this.readImage = readImage;
        this.readStatus = readStatus;
        this.headerType = headerType;
        this.headertitle = headertitle;
        this.headerSubTitle = headerSubTitle;
        this.newsUrl = newsUrl;
        this.issueNumber = issueNumber;
        this.headerdateString = headerdateString;
        this.timeInmilliSecond = timeInmilliSecond;
        this.video_url=video_url;
        this.video_descritpin=video_descritpin;
        this.image_descritpin=image_descritpin;
        this.auther_name=auther_name;
        this.auther_url=auther_url;
        this.isFree = isFree;
        this.newsSubCategory =newsSubCategory;
    }

    public String getAuther_name() {
        return auther_name;
    }

    public void setAuther_name(String auther_name) {
        this.auther_name = auther_name;
    }

    public String getAuther_url() {
        return auther_url;
    }

    public void setAuther_url(String auther_url) {
        this.auther_url = auther_url;
    }

    public String getNewsTitile() {
        return newsTitile;
    }

    public void setNewsTitile(String newsTitile) {
        this.newsTitile = newsTitile;
    }

    public String getNewsDetail() {
        return newsDetail;
    }

    public void setNewsDetail(String newsDetail) {
        this.newsDetail = newsDetail;
    }

    public String getNewsImage() {
        return newsImage;
    }

    public void setNewsImage(String newsImage) {
        this.newsImage = newsImage;
    }

    public String getNewsID() {
        return newsID;
    }

    public void setNewsID(String newsID) {
        this.newsID = newsID;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getReadImage() {
        return readImage;
    }

    public void setReadImage(int readImage) {
        this.readImage = readImage;
    }

    /**
     * The boolean getter uses the is prefix, so tools following JavaBeans naming see this property
     * as readStatus.
     */
    public boolean isReadStatus() {
        return readStatus;
    }

    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }

    public String getHeaderType() {
        return headerType;
    }

    public void setHeaderType(String headerType) {
        this.headerType = headerType;
    }

    public String getHeadertitle() {
        return headertitle;
    }

    public void setHeadertitle(String headertitle) {
        this.headertitle = headertitle;
    }

    public String getHeaderSubTitle() {
        return headerSubTitle;
    }

    public void setHeaderSubTitle(String headerSubTitle) {
        this.headerSubTitle = headerSubTitle;
    }

    public String getHeaderdateString() {
        return headerdateString;
    }

    public void setHeaderdateString(String headerdateString) {
        this.headerdateString = headerdateString;
    }

    public long getTimeInmilliSecond() {
        return timeInmilliSecond;
    }

    public void setTimeInmilliSecond(long timeInmilliSecond) {
        this.timeInmilliSecond = timeInmilliSecond;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public String getIssueNumber() {
        return issueNumber;
    }

    public void setIssueNumber(String issueNumber) {
        this.issueNumber = issueNumber;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_descritpin() {
        return video_descritpin;
    }

    public void setVideo_descritpin(String video_descritpin) {
        this.video_descritpin = video_descritpin;
    }

    public String getImage_descritpin() {
        return image_descritpin;
    }

    public void setImage_descritpin(String image_descritpin) {
        this.image_descritpin = image_descritpin;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public String getNewsSubCategory() {
        return newsSubCategory;
    }

    public void setNewsSubCategory(String newsSubCategory) {
        this.newsSubCategory = newsSubCategory;
    }
}
