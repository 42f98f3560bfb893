/*
 * Carries one magazine article, filled either by Gson from the JSON keys named in @SerializedName
 * or by app code through one of four constructors. Annotated fields mirror the server data, while
 * magDate, lockStatus, bookmarkStatus, readStatus and viewtype have no annotation and are set only
 * by constructors or setters. Since no constructor takes zero arguments, Gson creates instances
 * without running any of them, so fields it does not find keep their type defaults. Every field is
 * a String, boolean or int, which lets the class go through Java serialization with no extra
 * Serializable types.
 */
package com.renmera.air.Model.Magazine.Article;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArticlesItem implements Serializable {

    /**
     * Ids are held as String, so compare them with equals rather than ==.
     */
    @SerializedName("CategoryId")
    @Expose
    private String categoryId;

    @SerializedName("AuthorUrl")
    @Expose
    private String authorUrl;

    @SerializedName("Author_UserID")
    @Expose
    private String authorUserID;

    @SerializedName("Author_Name")
    @Expose
    private String authorName;

    @SerializedName("SubcategoryId")
    @Expose
    private String subcategoryId;

    @SerializedName("ImgDesc")
    @Expose
    private String imgDesc;

    @SerializedName("ArticleTitle")
    @Expose
    private String articleTitle;

    @SerializedName("VideoUrl")
    @Expose
    private String videoUrl;

    /**
     * Primitive boolean bound to the JSON key Locked; a missing key leaves it false. It is
     * separate from lockStatus, and no constructor links the two, so they can disagree.
     */
    @SerializedName("Locked")
    @Expose
    private boolean locked;

    @SerializedName("VideoDesc")
    @Expose
    private String videoDesc;

    @SerializedName("Volume")
    @Expose
    private String volume;

    @SerializedName("ImagePath")
    @Expose
    private String imagePath;

    @SerializedName("SubCategory")
    @Expose
    private String subCategory;

    /**
     * articleId is the one field that every constructor sets, including the two-argument one.
     */
    @SerializedName("ArticleId")
    @Expose
    private String articleId;

    @SerializedName("CategoryDescription")
    @Expose
    private String categoryDescription;

    @SerializedName("ArticleFirstPara")
    @Expose
    private String articleFirstPara;

    @SerializedName("ArticleRate")
    @Expose
    private String articleRate;

    @SerializedName("StandFirst")
    @Expose
    private String standFirst;

    @SerializedName("ArticleBody")
    @Expose
    private String articleBody;

    @SerializedName("ArticleUrl")
    @Expose
    private String articleUrl;


    /**
     * MagDateID is bound to JSON, while its companion magDate below is not and only comes from the
     * 16- or 25-argument constructor or from setMagDate.
     */
    @SerializedName("MagDateID")
    @Expose
    private String magDateID;

    private String magDate;

    private String lockStatus;
    private String bookmarkStatus;

    private String readStatus;

    /**
     * Stays 0 unless set through the 23- or 25-argument constructor or through setViewtype.
     */
    private int viewtype;
    /**
     * Sets every field except locked, magDate and magDateID; the lockStatus argument fills the
     * String lockStatus only, so isLocked() still returns false. All the String arguments sit in
     * one long positional list, so two swapped arguments compile without error.
     */
    public ArticlesItem(String categoryId, String authorUrl, String authorUserID, String authorName, String subcategoryId, String imgDesc, String articleTitle, String videoUrl, String lockStatus, String videoDesc, String volume, String imagePath, String subCategory, String articleId, String categoryDescription, String articleFirstPara, String articleRate, String standFirst, String articleBody, String articleUrl, String bookmarkStatus, int viewtype, String readStatus) {
        this.categoryId = categoryId;
        this.authorUrl = authorUrl;
        this.authorUserID = authorUserID;
        this.authorName = authorName;
        this.subcategoryId = subcategoryId;
        this.imgDesc = imgDesc;
        this.articleTitle = articleTitle;
        this.videoUrl = videoUrl;
        this.lockStatus = lockStatus;
        this.videoDesc = videoDesc;
        this.volume = volume;
        this.imagePath = imagePath;
        this.subCategory = subCategory;
        this.articleId = articleId;
        this.categoryDescription = categoryDescription;
        this.articleFirstPara = articleFirstPara;
        this.articleRate = articleRate;
        this.standFirst = standFirst;
        this.articleBody = articleBody;
        this.articleUrl = articleUrl;
        this.bookmarkStatus = bookmarkStatus;
        this.viewtype = viewtype;
        this.readStatus = readStatus;
    }



    /**
     * Makes the same assignments as the 23-argument constructor, plus magDate and magDateID as the
     * last two arguments.
     */
    public ArticlesItem(String categoryId, String authorUrl, String authorUserID, String authorName, String subcategoryId, String imgDesc, String articleTitle, String videoUrl, String lockStatus, String videoDesc, String volume, String imagePath, String subCategory, String articleId, String categoryDescription, String articleFirstPara, String articleRate, String standFirst, String articleBody, String articleUrl, String bookmarkStatus, int viewtype, String readStatus,String magDate,String magDateID) {
        this.categoryId = categoryId;
        this.authorUrl = authorUrl;
        this.authorUserID = authorUserID;
        this.authorName = authorName;
        this.subcategoryId = subcategoryId;
        this.imgDesc = imgDesc;
        this.articleTitle = articleTitle;
        this.videoUrl = videoUrl;
        this.lockStatus = lockStatus;
        this.videoDesc = videoDesc;
        this.volume = volume;
        this.imagePath = imagePath;
        this.subCategory = subCategory;
        this.articleId = articleId;
        this.categoryDescription = categoryDescription;
        this.articleFirstPara = articleFirstPara;
        this.articleRate = articleRate;
        this.standFirst = standFirst;
        this.articleBody = articleBody;
        this.articleUrl = articleUrl;
        this.bookmarkStatus = bookmarkStatus;
        this.viewtype = viewtype;
        this.readStatus = readStatus;
        this.magDate=magDate;
        this.magDateID=magDateID;
    }

    /**
     * Takes its arguments in a different order from the other constructors, starting with
     * articleBody, so callers must follow this signature exactly. It leaves categoryId, authorUrl,
     * subcategoryId, videoUrl, videoDesc, articleUrl, readStatus and magDateID null and viewtype
     * at 0.
     */
    public ArticlesItem(String articleBody, String articleFirstPara, String articleId, String articleRate, String articleTitle, String authorName, String authorUserID, String categoryDescription, String imagePath, String imgDesc, String lockStatus, String subCategory, String standFirst, String volume,String bookmarkStatus,String magDate) {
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
        this.lockStatus = lockStatus;
        this.subCategory = subCategory;
        this.standFirst = standFirst;
        this.volume = volume;
        this.bookmarkStatus=bookmarkStatus;
        this.magDate=magDate;
    }

    /**
     * Fills only the article and category ids; every other String is null, locked is false and
     * viewtype is 0, so code that reads other fields must handle null.
     */
    public ArticlesItem(String articleId, String categoryId) {
        this.articleId=articleId;
        this.categoryId=categoryId;
    }

    public void setCategoryId(String categoryId){
        this.categoryId = categoryId;
    }
    public String getCategoryId(){
        return categoryId;
    }

    public void setAuthorUrl(String authorUrl){
        this.authorUrl = authorUrl;
    }
    public String getAuthorUrl(){
        return authorUrl;
    }

    public void setAuthorUserID(String authorUserID){
        this.authorUserID = authorUserID;
    }
    public String getAuthorUserID(){
        return authorUserID;
    }

    public void setAuthorName(String authorName){
        this.authorName = authorName;
    }
    public String getAuthorName(){
        return authorName;
    }

    public void setSubcategoryId(String subcategoryId){
        this.subcategoryId = subcategoryId;
    }
    public String getSubcategoryId(){
        return subcategoryId;
    }

    public void setImgDesc(String imgDesc){
        this.imgDesc = imgDesc;
    }
    public String getImgDesc(){
        return imgDesc;
    }

    public void setArticleTitle(String articleTitle){
        this.articleTitle = articleTitle;
    }
    public String getArticleTitle(){
        return articleTitle;
    }

    public void setVideoUrl(String videoUrl){
        this.videoUrl = videoUrl;
    }
    public String getVideoUrl(){
        return videoUrl;
    }

    /**
     * Writes only the boolean bound to Locked; getLockStatus keeps its own String value.
     */
    public void setLocked(boolean locked){
        this.locked = locked;
    }
    /**
     * Returns the JSON Locked value or false; objects built by any constructor start out false
     * here.
     */
    public boolean isLocked(){
        return locked;
    }

    public void setVideoDesc(String videoDesc){
        this.videoDesc = videoDesc;
    }
    public String getVideoDesc(){
        return videoDesc;
    }

    public void setVolume(String volume){
        this.volume = volume;
    }
    public String getVolume(){
        return volume;
    }

    public void setImagePath(String imagePath){
        this.imagePath = imagePath;
    }
    public String getImagePath(){
        return imagePath;
    }

    public void setSubCategory(String subCategory){
        this.subCategory = subCategory;
    }
    public String getSubCategory(){
        return subCategory;
    }

    public void setArticleId(String articleId){
        this.articleId = articleId;
    }
    public String getArticleId(){
        return articleId;
    }

    public void setCategoryDescription(String categoryDescription){
        this.categoryDescription = categoryDescription;
    }
    public String getCategoryDescription(){
        return categoryDescription;
    }

    public void setArticleFirstPara(String articleFirstPara){
        this.articleFirstPara = articleFirstPara;
    }
    public String getArticleFirstPara(){
        return articleFirstPara;
    }

    public void setArticleRate(String articleRate){
        this.articleRate = articleRate;
    }
    public String getArticleRate(){
        return articleRate;
    }

    public void setStandFirst(String standFirst){
        this.standFirst = standFirst;
    }
    public String getStandFirst(){
        return standFirst;
    }

    public void setArticleBody(String articleBody){
        this.articleBody = articleBody;
    }
    public String getArticleBody(){
        return articleBody;
    }

    public void setArticleUrl(String articleUrl){
        this.articleUrl = articleUrl;
    }
    public String getArticleUrl(){
        return articleUrl;
    }

    /**
     * String lock state set by constructors or setLockStatus, independent of isLocked(); the class
     * never converts between the two.
     */
    public String getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

    /**
     * bookmarkStatus and readStatus are plain Strings with no fixed set of values in this class,
     * so callers decide how they are compared.
     */
    public String getBookmarkStatus() {
        return bookmarkStatus;
    }

    public void setBookmarkStatus(String bookmarkStatus) {
        this.bookmarkStatus = bookmarkStatus;
    }
    /**
     * Returns null unless the 16- or 25-argument constructor or setMagDate supplied a value.
     */
    public String getMagDate() {
        return magDate;
    }

    public void setMagDate(String magDate) {
        this.magDate = magDate;
    }

    public int getViewtype() {
        return viewtype;
    }

    public void setViewtype(int viewtype) {
        this.viewtype = viewtype;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }
    /**
     * Non-null only after Gson parsing, the 25-argument constructor or setMagDateID; the other
     * constructors leave it null.
     */
    public String getMagDateID() {
        return magDateID;
    }

    public void setMagDateID(String magDateID) {
        this.magDateID = magDateID;
    }
    /**
     * Prints the JSON-bound fields except magDateID, each in quotes, with null shown as 'null'.
     * lockStatus, bookmarkStatus, readStatus, magDate and viewtype are left out, and the full
     * articleBody is included, so the result can be long.
     */
    @Override
    public String toString() {
        return
                "ArticlesItem{" +
                        "categoryId = '" + categoryId + '\'' +
                        ",authorUrl = '" + authorUrl + '\'' +
                        ",author_UserID = '" + authorUserID + '\'' +
                        ",author_Name = '" + authorName + '\'' +
                        ",subcategoryId = '" + subcategoryId + '\'' +
                        ",imgDesc = '" + imgDesc + '\'' +
                        ",articleTitle = '" + articleTitle + '\'' +
                        ",videoUrl = '" + videoUrl + '\'' +
                        ",locked = '" + locked + '\'' +
                        ",videoDesc = '" + videoDesc + '\'' +
                        ",volume = '" + volume + '\'' +
                        ",imagePath = '" + imagePath + '\'' +
                        ",subCategory = '" + subCategory + '\'' +
                        ",articleId = '" + articleId + '\'' +
                        ",categoryDescription = '" + categoryDescription + '\'' +
                        ",articleFirstPara = '" + articleFirstPara + '\'' +
                        ",articleRate = '" + articleRate + '\'' +
                        ",standFirst = '" + standFirst + '\'' +
                        ",articleBody = '" + articleBody + '\'' +
                        ",articleUrl = '" + articleUrl + '\'' +
                        "}";
    }
}
