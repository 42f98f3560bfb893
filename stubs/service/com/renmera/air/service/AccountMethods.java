/*
 * register reads data/account.json once and installs one handler per method name on the given
 * ServiceStub; each handler takes the request object and returns its JSON answer. The handlers
 * share two maps: accounts, keyed by lower-cased email, and sessions, from session id to
 * subscriber id. LoginStatusCheck and Logout therefore succeed only for a session id that Login
 * handed out earlier. UpdateSubscription finds the plan by storeId, creates an account for an
 * unknown email, and replaces any subscription of the same type with one that ends the plan's
 * months from now. Answers carry a deep copy of the subscriptions, so changing an answer leaves
 * the stored account as it was.
 */
package com.renmera.air.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The service stand-in's methods of the account part of the app (see ServiceStub): login against
 * the accounts of data/account.json with a session id that LoginStatusCheck and Logout honour,
 * forgot password, the current subscription of an email, subscription plans by region, the
 * record of a completed purchase (UpdateSubscription), other products and countries. Accounts,
 * sessions and recorded purchases live in memory. No account holds a subscription in force and
 * nothing grants one but a completed purchase reported with its store id and token.
 */
class AccountMethods {

    static void register(ServiceStub service) {
        JsonObject data = ServiceStub.data("account.json").getAsJsonObject();
        Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
        for (JsonElement item : data.getAsJsonArray("accounts")) {
            JsonObject account = item.getAsJsonObject();
            accounts.put(account.get("email").getAsString().toLowerCase(), account);
        }
        Map<String, String> sessions = new ConcurrentHashMap<>();

        service.on("Login", request -> {
            JsonObject account = accounts.get(NewsMethods.str(request, "email").toLowerCase());
            if (account == null || !account.get("password").getAsString().equals(NewsMethods.str(request, "password"))) {
                return status("0", "Invalid email or password");
            }
            String session = UUID.randomUUID().toString();
            sessions.put(session, account.get("subscriber_id").getAsString());
            JsonObject answer = subscriber(account, "1");
            answer.getAsJsonObject("login_details").addProperty("session_id", session);
            return answer;
        });
        service.on("LoginStatusCheck", request -> status(live(sessions, request) ? "1" : "2", null));
        service.on("Logout", request -> {
            if (!live(sessions, request)) return status("0", "No such session");
            sessions.remove(NewsMethods.str(request, "session_id"));
            return status("1", "Logged out");
        });
        service.on("ForgotPassword", request -> {
            boolean known = accounts.containsKey(NewsMethods.str(request, "email").toLowerCase());
            JsonObject answer = new JsonObject();
            answer.addProperty("reset", String.valueOf(known));
            answer.addProperty("message", known ? "A new password was sent to your email" : "No account with this email");
            return answer;
        });
        service.on("GetCurrentSubscription", request -> {
            JsonObject account = accounts.get(NewsMethods.str(request, "email").toLowerCase());
            return account == null ? status("Failed", "No subscription for this email") : subscriber(account, "Success");
        });
        service.on("UpdateSubscription", request -> {
            JsonObject plan = null;
            for (JsonElement item : data.getAsJsonArray("plans")) {
                if (item.getAsJsonObject().get("storeId").getAsString().equals(NewsMethods.str(request, "productId"))) {
                    plan = item.getAsJsonObject();
                }
            }
            String email = NewsMethods.str(request, "email").toLowerCase();
            if (plan == null || NewsMethods.str(request, "token").isEmpty() || email.isEmpty()) {
                return status("Failed", "No completed purchase");
            }
            JsonObject account = accounts.computeIfAbsent(email, key -> {
                JsonObject created = new JsonObject();
                created.addProperty("email", key);
                created.addProperty("password", UUID.randomUUID().toString().substring(0, 8));
                created.addProperty("subscriber_id", String.valueOf(2000 + accounts.size()));
                created.addProperty("subscriber_name", NewsMethods.str(request, "name"));
                created.add("subscriptions", new JsonArray());
                return created;
            });
            String type = NewsMethods.str(request, "product");
            JsonArray kept = new JsonArray();
            for (JsonElement item : account.getAsJsonArray("subscriptions")) {
                if (!item.getAsJsonObject().get("subscription_type").getAsString().equalsIgnoreCase(type)) kept.add(item);
            }
            Calendar end = Calendar.getInstance();
            end.add(Calendar.MONTH, plan.get("months").getAsInt());
            JsonObject subscription = new JsonObject();
            subscription.addProperty("subscription_type", type);
            subscription.addProperty("end_date", new SimpleDateFormat("MM/dd/yyyy").format(end.getTime()));
            kept.add(subscription);
            account.add("subscriptions", kept);
            return subscriber(account, "Success");
        });
        service.on("GetSubscriptionProducts", request -> {
            Map<String, JsonArray> byRegion = new java.util.LinkedHashMap<>();
            for (JsonElement item : data.getAsJsonArray("plans")) {
                JsonObject plan = item.getAsJsonObject();
                if (plan.get("magType").getAsString().equalsIgnoreCase(NewsMethods.str(request, "region_id"))) {
                    byRegion.computeIfAbsent(plan.get("region").getAsString(), key -> new JsonArray()).add(plan);
                }
            }
            JsonArray regions = new JsonArray();
            byRegion.forEach((name, plans) -> {
                JsonObject region = new JsonObject();
                region.addProperty("region", name);
                region.add("products", plans);
                regions.add(region);
            });
            JsonObject answer = status("Success", null);
            answer.add("regions", regions);
            return answer;
        });
        service.on("GetProducts", request -> {
            JsonObject answer = status("success", null);
            answer.add("products", data.get("products"));
            return answer;
        });
        service.on("GetCountries", request -> {
            JsonObject answer = status("Success", null);
            answer.add("countries", data.get("countries"));
            return answer;
        });
    }

    /** A session the stand-in handed out, asked for by the subscriber it belongs to. */
    private static boolean live(Map<String, String> sessions, JsonObject request) {
        return NewsMethods.str(request, "subscriber_id").equals(sessions.get(NewsMethods.str(request, "session_id")));
    }

    private static JsonObject subscriber(JsonObject account, String status) {
        JsonObject answer = status(status, null);
        answer.addProperty("subscriber_id", account.get("subscriber_id").getAsString());
        JsonObject details = new JsonObject();
        details.addProperty("subscriber_name", account.get("subscriber_name").getAsString());
        answer.add("login_details", details);
        answer.add("subscriptions", account.get("subscriptions").deepCopy());
        return answer;
    }

    private static JsonObject status(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        if (message != null) answer.addProperty("message", message);
        return answer;
    }
}
