package com.renmera.air.Model.News;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class News {
	
	/**
	 * Renaming this key string, even to a corrected spelling, stops the body from being filled,
	 * because Gson matches keys by exact text.
	 */
	@Expose
    @SerializedName("ArticlMainBody")
    private String articlMainBody;
	@Expose
    @SerializedName("ArticleDateFormatted")
    private String articleDateFormatted;
	@Expose
    @SerializedName("ArticleHeadlineData")
    private String articleHeadlineData;
	/**
	 * The boxed Integer stays null when the key is missing, rather than becoming 0. Check for null
	 * before unboxing, or a NullPointerException follows.
	 */
	@Expose
    @SerializedName("ArticleId")
    private Integer articleId;
	/**
	 * This key is spelled "ArticleSypnosis" and must stay that way to keep binding to the server
	 * field.
	 */
	@Expose
    @SerializedName("ArticleSypnosis")
    private String articleSypnosis;
	@Expose
    @SerializedName("ArticleType")
    private Integer articleType;
	@Expose
    @SerializedName("AuthorName")
    private String authorName;
	@Expose
    @SerializedName("AuthorUrl")
    private String authorUrl;
	@Expose
    @SerializedName("ImagePath")
    private String imagePath;
	@Expose
    @SerializedName("ImgDesc")
    private String imgDesc;
	/**
	 * IsFree is kept as a String, unlike the Boolean IsMostRecent, so callers must test it by
	 * string comparison rather than as a flag.
	 */
	@Expose
    @SerializedName("IsFree")
    private String isFree;
	
	/**
	 * This is a boxed Boolean that is null when the key is absent, so unboxing it straight into an
	 * if condition throws.
	 */
	@Expose
    @SerializedName("IsMostRecent")
    private Boolean isMostRecent;
	/**
	 * IssueNumber is an Integer, but Volume below is a String. Combining the two needs a
	 * conversion.
	 */
	@Expose
    @SerializedName("IssueNumber")
    private Integer issueNumber;
	@Expose
    @SerializedName("LoginId")
    private String loginId;
	@Expose
    @SerializedName("NewsArticleUrl")
    private String newsArticleUrl;
	@Expose
    @SerializedName("NewsCategory")
    private String newsCategory;
	@Expose
    @SerializedName("NewsSubCategory")
    private String newsSubCategory;
	@Expose
    @SerializedName("StandFirst")
    private String standFirst;
	@Expose
    @SerializedName("VideoDesc")
    private String videoDesc;
	@Expose
    @SerializedName("VideoUrl")
    private String videoUrl;
	@Expose
    @SerializedName("Volume")
    private String volume;
	
	

	/**
	 * @return The articlMainBody
	 */
	public String getArticlMainBody() {
		return articlMainBody;
	}

	/**
	 * @param articlMainBody The ArticlMainBody
	 */
	public void setArticlMainBody(String articlMainBody) {
		this.articlMainBody = articlMainBody;
	}

	/**
	 * 
	 * @return
	 * The articleDateFormatted
	 */
	public String getArticleDateFormatted() {
		return articleDateFormatted;
	}

	/**
	 * 
	 * @param articleDateFormatted
	 * The ArticleDateFormatted
	 */
	public void setArticleDateFormatted(String articleDateFormatted) {
		this.articleDateFormatted = articleDateFormatted;
	}

	/**
	 * 
	 * @return
	 * The articleHeadlineData
	 */
	public String getArticleHeadlineData() {
		return articleHeadlineData;
	}

	/**
	 * 
	 * @param articleHeadlineData
	 * The ArticleHeadlineData
	 */
	public void setArticleHeadlineData(String articleHeadlineData) {
		this.articleHeadlineData = articleHeadlineData;
	}

	/**
	 * 
	 * @return
	 * The articleId
	 */
	public Integer getArticleId() {
		return articleId;
	}

	/**
	 * 
	 * @param articleId
	 * The ArticleId
	 */
	public void setArticleId(Integer articleId) {
		this.articleId = articleId;
	}

	/**
	 * 
	 * @return
	 * The articleSypnosis
	 */
	public String getArticleSypnosis() {
		return articleSypnosis;
	}

	/**
	 * 
	 * @param articleSypnosis
	 * The ArticleSypnosis
	 */
	public void setArticleSypnosis(String articleSypnosis) {
		this.articleSypnosis = articleSypnosis;
	}

	/**
	 * 
	 * @return
	 * The articleType
	 */
	public Integer getArticleType() {
		return articleType;
	}

	/**
	 * 
	 * @param articleType
	 * The ArticleType
	 */
	public void setArticleType(Integer articleType) {
		this.articleType = articleType;
	}

	/**
	 * 
	 * @return
	 * The authorName
	 */
	public String getAuthorName() {
		return authorName;
	}

	/**
	 * 
	 * @param authorName
	 * The AuthorName
	 */
	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}

	/**
	 * 
	 * @return
	 * The authorUrl
	 */
	public String getAuthorUrl() {
		return authorUrl;
	}

	/**
	 * 
	 * @param authorUrl
	 * The AuthorUrl
	 */
	public void setAuthorUrl(String authorUrl) {
		this.authorUrl = authorUrl;
	}

	/**
	 * 
	 * @return
	 * The imagePath
	 */
	public String getImagePath() {
		return imagePath;
	}

	/**
	 * 
	 * @param imagePath
	 * The ImagePath
	 */
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	/**
	 * 
	 * @return
	 * The imgDesc
	 */
	public String getImgDesc() {
		return imgDesc;
	}

	/**
	 * 
	 * @param imgDesc
	 * The ImgDesc
	 */
	public void setImgDesc(String imgDesc) {
		this.imgDesc = imgDesc;
	}

	/**
	 * 
	 * @return
	 * The isMostRecent
	 */
	public Boolean getIsMostRecent() {
		return isMostRecent;
	}

	/**
	 * 
	 * @param isMostRecent
	 * The IsMostRecent
	 */
	public void setIsMostRecent(Boolean isMostRecent) {
		this.isMostRecent = isMostRecent;
	}

	/**
	 * 
	 * @return
	 * The issueNumber
	 */
	public Integer getIssueNumber() {
		return issueNumber;
	}

	/**
	 * 
	 * @param issueNumber
	 * The IssueNumber
	 */
	public void setIssueNumber(Integer issueNumber) {
		this.issueNumber = issueNumber;
	}

	/**
	 * 
	 * @return
	 * The loginId
	 */
	public String getLoginId() {
		return loginId;
	}

	/**
	 * 
	 * @param loginId
	 * The LoginId
	 */
	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	/**
	 * 
	 * @return
	 * The newsArticleUrl
	 */
	public String getNewsArticleUrl() {
		return newsArticleUrl;
	}

	/**
	 * 
	 * @param newsArticleUrl
	 * The NewsArticleUrl
	 */
	public void setNewsArticleUrl(String newsArticleUrl) {
		this.newsArticleUrl = newsArticleUrl;
	}

	/**
	 * 
	 * @return
	 * The newsCategory
	 */
	public String getNewsCategory() {
		return newsCategory;
	}

	/**
	 * 
	 * @param newsCategory
	 * The NewsCategory
	 */
	public void setNewsCategory(String newsCategory) {
		this.newsCategory = newsCategory;
	}

	/**
	 * 
	 * @return
	 * The standFirst
	 */
	public String getStandFirst() {
		return standFirst;
	}

	/**
	 * 
	 * @param standFirst
	 * The StandFirst
	 */
	public void setStandFirst(String standFirst) {
		this.standFirst = standFirst;
	}

	/**
	 * 
	 * @return
	 * The videoDesc
	 */
	public String getVideoDesc() {
		return videoDesc;
	}

	/**
	 * 
	 * @param videoDesc
	 * The VideoDesc
	 */
	public void setVideoDesc(String videoDesc) {
		this.videoDesc = videoDesc;
	}

	/**
	 * 
	 * @return
	 * The videoUrl
	 */
	public String getVideoUrl() {
		return videoUrl;
	}

	/**
	 * 
	 * @param videoUrl
	 * The VideoUrl
	 */
	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	/**
	 * 
	 * @return
	 * The volume
	 */
	public String getVolume() {
		return volume;
	}

	/**
	 * 
	 * @param volume
	 * The Volume
	 */
	public void setVolume(String volume) {
		this.volume = volume;
	}
	
	/**
	 * This returns the raw string from JSON, or null if the key was missing.
	 */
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
