/*
 * Gson reads the outer "response" object into the nested Response and its "categories" array into
 * Category entries, in array order. No setters exist, so a missing key leaves that field null, and
 * an empty array gives an empty list.
 */
package com.renmera.air.Model.NewsCategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the menu categories answer (GetMenuCategories): {"response": {"status": ..., "categories": [Category, ...]}}.
 */
public class NewsCategoryResponse {
    @Expose
    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("categories")
        private List<Category> categories;

        public String getStatus() {
            return status;
        }

        public List<Category> getCategories() {
            return categories;
        }
    }
}
