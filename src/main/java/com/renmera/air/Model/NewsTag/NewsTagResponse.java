package com.renmera.air.Model.NewsTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the news tags answer (GetNewsTags): {"response": {"status": ..., "newTags": [Tag, ...]}}, one Tag per tag group.
 */
public class NewsTagResponse {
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
        @SerializedName("newTags")
        private List<Tag> newTags;

        public String getStatus() {
            return status;
        }

        public List<Tag> getNewTags() {
            return newTags;
        }
    }
}
