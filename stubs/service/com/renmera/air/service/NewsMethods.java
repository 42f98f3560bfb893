package com.renmera.air.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The service stand-in's methods of one part of the app (see ServiceStub): news menu categories,
 * tags, the news list (GetNews), breaking news, the settings and the push notification settings.
 * Data: data/news_categories.json, news_tags.json, news_articles.json (newest first),
 * news_breaking.json.
 */
public class NewsMethods {

    /** Articles in one page of a category or tag list. */
    public static final int PAGE = 10;

    /** Push settings kept per device (device_id, else DeviceToken): categoryId to "true"/"false". */
    public static final Map<String, Map<String, String>> PUSH_SETTINGS = new ConcurrentHashMap<>();

    static void register(ServiceStub service) {
        service.on("GetMenuCategories", request -> success("categories", ServiceStub.data("news_categories.json")));
        service.on("GetNewsTags", request -> success("newTags", ServiceStub.data("news_tags.json")));
        service.on("GetNews", request -> success("news", news(request)));
        service.on("GetBreakingNews", request -> {
            JsonArray active = new JsonArray();
            for (JsonElement item : ServiceStub.data("news_breaking.json").getAsJsonArray()) {
                if (item.getAsJsonObject().get("BreakingNewsStatus").getAsInt() == 1) active.add(item);
            }
            return success("breakingNews", active);
        });
        service.on("UpdateNotificationSettings", request -> {
            Map<String, String> kept = PUSH_SETTINGS.computeIfAbsent(device(request), k -> new TreeMap<>());
            if (request.has("Category")) {
                for (JsonElement item : request.getAsJsonArray("Category")) {
                    JsonObject o = item.getAsJsonObject();
                    kept.put(o.get("categoryId").getAsString(), o.get("pushStatus").getAsString());
                }
            }
            return success("categories", pushList(kept));
        });
        service.on("GetSettings", request -> {
            JsonObject settings = new JsonObject();
            settings.addProperty("changed", "no");
            JsonObject result = new JsonObject();
            result.addProperty("device_id", str(request, "device_id"));
            result.addProperty("region_id", str(request, "region_id"));
            result.addProperty("file_download_url", "http://service2.newsportal.example/files");
            result.add("settings", settings);
            result.add("push", pushList(PUSH_SETTINGS.getOrDefault(device(request), new TreeMap<>())));
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "success");
            answer.add("result", result);
            return answer;
        });
    }

    /**
     * One article by "articleId"; else the articles of "category" ("all": every category, each
     * category's first page) or of "tag", newest first, a page at a time after "article_id".
     */
    public static JsonArray news(JsonObject request) {
        JsonArray all = ServiceStub.data("news_articles.json").getAsJsonArray();
        JsonArray out = new JsonArray();
        String one = str(request, "articleId");
        if (!one.isEmpty()) {
            for (JsonElement a : all) {
                if (a.getAsJsonObject().get("ArticleId").getAsString().equals(one)) out.add(a);
            }
            return out;
        }
        String category = str(request, "category");
        String tag = str(request, "tag");
        String after = str(request, "article_id");
        Map<String, Integer> perCategory = new TreeMap<>();
        for (JsonElement e : all) {
            JsonObject a = e.getAsJsonObject();
            String cat = a.get("NewsCategory").getAsString();
            if (!after.isEmpty() && a.get("ArticleId").getAsLong() >= Long.parseLong(after)) continue;
            boolean match;
            if (!tag.isEmpty()) {
                match = false;
                for (JsonElement t : a.getAsJsonArray("Tags")) match |= t.getAsString().equalsIgnoreCase(tag);
            } else {
                match = category.equalsIgnoreCase("all") || cat.equalsIgnoreCase(category);
            }
            String page = category.equalsIgnoreCase("all") && tag.isEmpty() ? cat : "";
            if (match && perCategory.merge(page, 1, Integer::sum) <= PAGE) out.add(a);
        }
        return out;
    }

    private static JsonArray pushList(Map<String, String> kept) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> e : kept.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("categoryId", e.getKey());
            o.addProperty("pushStatus", e.getValue());
            list.add(o);
        }
        return list;
    }

    private static String device(JsonObject request) {
        String id = str(request, "device_id");
        return id.isEmpty() ? str(request, "DeviceToken") : id;
    }

    static String str(JsonObject request, String key) {
        JsonElement v = request.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static JsonObject success(String key, JsonElement list) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add(key, list);
        return answer;
    }
}
