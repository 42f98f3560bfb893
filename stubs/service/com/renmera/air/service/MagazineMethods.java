package com.renmera.air.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The service stand-in's methods of the magazine (see ServiceStub): the issue list of a region
 * (method "Magazine", R.string.magazine_new) and one issue's articles (GetMagazineArticles), both
 * as a flat "articles" list (MagazineArticleTask) and grouped by category under "category"
 * (MagazineContentTask). Data: data/magazine_issues.json, magazine_articles.json (by issue id;
 * "Locked" marks the paid articles).
 */
class MagazineMethods {

    static void register(ServiceStub service) {
        service.on("Magazine", request -> {
            String region = request.has("region_id") ? request.get("region_id").getAsString() : "";
            JsonArray magazines = new JsonArray();
            for (JsonElement issue : ServiceStub.data("magazine_issues.json").getAsJsonArray()) {
                if (issue.getAsJsonObject().get("regionID").getAsString().equalsIgnoreCase(region)) magazines.add(issue);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "success");
            answer.add("magazines", magazines);
            return answer;
        });
        service.on("GetMagazineArticles", request -> {
            String id = request.has("magazine_id") ? request.get("magazine_id").getAsString() : "";
            JsonElement found = ServiceStub.data("magazine_articles.json").getAsJsonObject().get(id);
            JsonArray articles = found == null ? new JsonArray() : found.getAsJsonArray();
            Map<String, JsonObject> categories = new LinkedHashMap<>();
            for (JsonElement item : articles) {
                JsonObject article = item.getAsJsonObject();
                JsonObject category = categories.computeIfAbsent(article.get("CategoryId").getAsString(), key -> {
                    JsonObject c = new JsonObject();
                    c.addProperty("CatgoryId", key);
                    c.addProperty("Catgory", article.get("CategoryDescription").getAsString());
                    c.add("Articles", new JsonArray());
                    return c;
                });
                category.getAsJsonArray("Articles").add(article);
            }
            JsonArray grouped = new JsonArray();
            categories.values().forEach(grouped::add);
            JsonObject answer = new JsonObject();
            answer.addProperty("status", found == null ? "failure" : "success");
            answer.add("articles", articles);
            answer.add("category", grouped);
            return answer;
        });
    }
}
