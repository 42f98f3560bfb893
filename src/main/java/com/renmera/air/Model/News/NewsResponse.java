/*
 * Three calls share this model, so the news list holds whatever entries each call returns, in the
 * order of the JSON array. Gson fills response, then status and news inside it, and leaves any
 * absent key null.
 */
package com.renmera.air.Model.News;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the news answers (GetNews, GetArchiveNews2020, GetNewsDetail):
 * {"response": {"status": ..., "news": [News, ...]}}.
 */
public class NewsResponse {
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
        @SerializedName("news")
        private List<News> news;

        public String getStatus() {
            return status;
        }

        public List<News> getNews() {
            return news;
        }
    }
}
