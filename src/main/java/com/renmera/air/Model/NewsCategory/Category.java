/*
 * Holds one news menu category as Gson reads it from JSON under the listed key names, plus a local
 * categoryStatus flag that has no JSON mapping. Three constructors build it by hand: two take an
 * id and the flag, and the third fills the descriptive fields. Every JSON-mapped field is a
 * String, so order values such as airOrder and mirOrder compare as text unless a caller parses
 * them.
 */
package com.renmera.air.Model.NewsCategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {
	
	@Expose
    @SerializedName("airOrder")
    private String airOrder;
	@Expose
    @SerializedName("head")
    private String head;
	@Expose
    @SerializedName("id")
    private String id;
	@Expose
    @SerializedName("ipadTemplate")
    private String ipadTemplate;
	@Expose
    @SerializedName("isFree")
    private String isFree;
	@Expose
    @SerializedName("menuName")
    private String menuName;
	@Expose
    @SerializedName("mirOrder")
    private String mirOrder;
	@Expose
    @SerializedName("type")
    private String type;
	
	private boolean categoryStatus=false;
	
	
	public Category (String order, boolean status){
		this.id=order;
		this.categoryStatus=status;
		
	}
	/**
	 * Sets id, categoryStatus, type and menuName from the four arguments in that order; head and
	 * the other JSON fields stay null.
	 */
	public Category (String order, boolean status, String head, String name)
	{
		this.id=order;
		this.categoryStatus=status;
		this.type=head;
		this.menuName = name;
	}
	/**
	 * Leaves categoryStatus at its false default and airOrder and mirOrder null.
	 */
	public Category(String head, String id, String ipadTemplate, String isFree, String menuName, String type) {
		
		this.head = head;
		this.id = id;
		this.ipadTemplate = ipadTemplate;
		this.isFree = isFree;
		this.menuName = menuName;
		this.type = type;
	}
	
	/**
	 * 
	 * @return
	 * The airOrder
	 */
	public String getAirOrder() {
		return airOrder;
	}

	/**
	 * 
	 * @param airOrder
	 * The AirOrder
	 */
	public void setAirOrder(String airOrder) {
		this.airOrder = airOrder;
	}

	/**
	 * 
	 * @return
	 * The head
	 */
	public String getHead() {
		return head;
	}

	/**
	 * 
	 * @param head
	 * The Head
	 */
	public void setHead(String head) {
		this.head = head;
	}

	/**
	 * 
	 * @return
	 * The id
	 */
	public String getId() {
		return id;
	}

	/**
	 * 
	 * @param id
	 * The Id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 
	 * @return
	 * The ipadTemplate
	 */
	public String getIpadTemplate() {
		return ipadTemplate;
	}

	/**
	 * 
	 * @param ipadTemplate
	 * The IpadTemplate
	 */
	public void setIpadTemplate(String ipadTemplate) {
		this.ipadTemplate = ipadTemplate;
	}
	
	public String getIsFree() {
		return isFree;
	}
	public void setIsFree(String isFree) {
		this.isFree = isFree;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	/**
	 * 
	 * @return
	 * The mirOrder
	 */
	public String getMirOrder() {
		return mirOrder;
	}

	/**
	 * 
	 * @param mirOrder
	 * The MirOrder
	 */
	public void setMirOrder(String mirOrder) {
		this.mirOrder = mirOrder;
	}

	/**
	 * 
	 * @return
	 * The type
	 */
	public String getType() {
		return type;
	}

	/**
	 * 
	 * @param type
	 * The Type
	 */
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * A primitive boolean, so unlike the String getters it never returns null.
	 */
	public boolean getCategoryStatus(){
		return categoryStatus;
	}
	
	public void setCategoryStatus(boolean status){
		categoryStatus = status;
	}

}
