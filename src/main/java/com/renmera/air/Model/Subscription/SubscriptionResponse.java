package com.renmera.air.Model.Subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the subscription plans answer: the regions, each with its plans.
 */
public class SubscriptionResponse {
    @Expose
    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {
        @Expose
        @SerializedName("regions")
        private List<Region> regions;

        public List<Region> getRegions() {
            return regions;
        }
    }
}
