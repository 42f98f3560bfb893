package com.renmera.air.service;

import com.google.gson.JsonObject;

/**
 * The service stand-in's methods of one part of the app (see ServiceStub): the news pages' pull to
 * refresh and load more (GetArchiveNews2020): the articles of "category" or of "tag", newest
 * first, one page after "article_id" (empty: the first page), from data/news_articles.json.
 */
class ArticleMethods {

    static void register(ServiceStub service) {
        service.on("GetArchiveNews2020", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "success");
            answer.add("news", NewsMethods.news(request));
            return answer;
        });
    }
}
