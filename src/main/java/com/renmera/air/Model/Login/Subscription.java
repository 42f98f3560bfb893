package com.renmera.air.Model.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one subscription of the logged-in subscriber: its type (a region id such as
 * "AIR", or "AIRPlus", "ARM", "eCin") and its end date as MM/dd/yyyy.
 */
public class Subscription {
    @Expose
    @SerializedName("subscription_type")
    private String subscriptionType;
    @Expose
    @SerializedName("end_date")
    private String endDate;

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public String getEndDate() {
        return endDate;
    }
}
