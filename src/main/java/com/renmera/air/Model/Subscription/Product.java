/*
 * Holds one subscription product offer, filled by Gson from JSON keys such as currency, subRate
 * and storeId, with a getter and setter for each field and no other logic. Identifiers are boxed
 * Integers, so regionID and subID come back null when the key is absent, and the rate is kept as a
 * String, which leaves any numeric parsing to callers.
 */
package com.renmera.air.Model.Subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {
		private String region_id;
		@Expose
	    @SerializedName("currency")
	    private String currency;
		@Expose
	    @SerializedName("itemDesc")
	    private String itemDesc;
		
		@Expose
	    @SerializedName("magType")
	    private String magType;
		@Expose
	    @SerializedName("region")
	    private String region;
		@Expose
	    @SerializedName("regionID")
	    private Integer regionID;
		@Expose
	    @SerializedName("storeId")
	    private String storeId;
		@Expose
	    @SerializedName("subDiscDesc")
	    private String subDiscDesc;
		@Expose
	    @SerializedName("subID")
	    private Integer subID;
		@Expose
	    @SerializedName("subRate")
	    private String subRate;
		@Expose
	    @SerializedName("subType")
	    private String subType;
		
		public String getCurrency() {
			return currency;
		}
		public void setCurrency(String currency) {
			this.currency = currency;
		}
		public String getItemDesc() {
			return itemDesc;
		}
		public void setItemDesc(String itemDesc) {
			this.itemDesc = itemDesc;
		}
		public String getMagType() {
			return magType;
		}
		public void setMagType(String magType) {
			this.magType = magType;
		}
		public String getRegion() {
			return region;
		}
		public void setRegion(String region) {
			this.region = region;
		}
		public Integer getRegionID() {
			return regionID;
		}
		public void setRegionID(Integer regionID) {
			this.regionID = regionID;
		}		
		public String getSubDiscDesc() {
			return subDiscDesc;
		}
		public void setSubDiscDesc(String subDiscDesc) {
			this.subDiscDesc = subDiscDesc;
		}
		/**
		 * Unboxing this into an int throws NullPointerException when the JSON had no subID.
		 */
		public Integer getSubID() {
			return subID;
		}
		public void setSubID(Integer subID) {
			this.subID = subID;
		}
		public String getSubRate() {
			return subRate;
		}
		public void setSubRate(String subRate) {
			this.subRate = subRate;
		}
		public String getSubType() {
			return subType;
		}
		public String getStoreId() {
			return storeId;
		}
		public void setStoreId(String storeId) {
			this.storeId = storeId;
		}
		public void setSubType(String subType) {
			this.subType = subType;
		}
		public String getRegion_id() {
			return region_id;
		}
		public void setRegion_id(String region_id) {
			this.region_id = region_id;
		}
		
		

}
