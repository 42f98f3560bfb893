/*
 * Holds one news tag, which Gson reads and writes under the listed JSON keys, or which is built by
 * hand through a five-argument constructor. Every value is kept as a String except tagDetails, a
 * list of Strings.
 */
package com.renmera.air.Model.NewsTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Tag {

	@Expose
	@SerializedName("Category")
	private String category;

	@Expose
	@SerializedName("Name")
	private String name;

	@Expose
	@SerializedName("Order")
	private String order;

	@Expose
	@SerializedName("Selected")
	private String Selected;

	@Expose
	@SerializedName("tagCategories")
	private String tagCategories;

	@Expose
	@SerializedName("tagDetails")
	private ArrayList<String> tagDetails;
	
	@Expose
    @SerializedName("categoryid")
    private String categoryid;

	/**
	 * Sets category, name, order, Selected and categoryid; tagCategories and tagDetails stay null
	 * until they are set or parsed.
	 */
	public Tag(String category , String name , String order , String selected,String categoryid){
		this.category = category;
		this.name = name;
		this.order= order;
		this.Selected = selected;
		this.categoryid=categoryid;
	}
	public void setCategory(String category) {
		this.category = category;
	}

	public String getCategory() {
		return category;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getOrder() {
		return order;
	}

	public void setSelected(String selected) {
		Selected = selected;
	}

	/**
	 * Returns the raw String; this class does not parse it into a boolean.
	 */
	public String getSelected() {
		return Selected;
	}

	public String getTagCategories() {
		return tagCategories;
	}

	public void setTagCategories(String tagCategories) {
		this.tagCategories = tagCategories;
	}

	public ArrayList<String> getTagDetails() {
		return tagDetails;
	}

	/**
	 * Keeps the given list itself, so later changes the caller makes to that list show through
	 * getTagDetails.
	 */
	public void setTagDetails(ArrayList<String> tagDetails) {
		this.tagDetails = tagDetails;
	}

	public void setCategoryid(String categoryid) {
		this.categoryid = categoryid;
	}

	public String getCategoryid() {
		return categoryid;
	}
}
