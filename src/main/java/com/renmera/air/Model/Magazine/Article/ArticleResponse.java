package com.renmera.air.Model.Magazine.Article;

import java.util.List;

/**
 * One issue's articles as the service lists them: {"response": {"status": ..., "articles": [...]}}.
 */
public class ArticleResponse {

    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {
        private String status;
        private List<ArticlesItem> articles;

        public String getStatus() {
            return status;
        }

        public List<ArticlesItem> getArticles() {
            return articles;
        }
    }
}
