/*
 * Gson fills the outer response and the nested Response from the JSON keys named by
 * @SerializedName. Either field stays null when its key is missing from the reply, so
 * getResponse() and getBreakingNews() must be checked before use.
 */
package com.renmera.air.Model.BreakingNews;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the breaking news answer (GetBreakingNews): {"response": {"status": ..., "breakingNews": [BreakingNews, ...]}}.
 */
public class BreakingNewsResponse {
    @Expose
    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    /**
     * The class is static so Gson can create it without an outer instance.
     */
    public static class Response {
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("breakingNews")
        private List<BreakingNews> breakingNews;

        public String getStatus() {
            return status;
        }

        public List<BreakingNews> getBreakingNews() {
            return breakingNews;
        }
    }
}
