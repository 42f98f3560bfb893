package com.renmera.air.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The service stand-in's methods of the delegate network and the conference inbox (see
 * ServiceStub), from data/delegates.json: each conference's delegates as the logged-in delegate
 * sees them (request statuses both ways, the other's email only once connected), meeting requests
 * sent, resent, accepted and declined, the delegates' own login, inbox messages and their read
 * marks. Requests and read marks live in memory and are seen by later requests.
 * Request status: "0" none, "1" pending, "2" declined, "3" accepted.
 */
class DelegateMethods {

    private static final String NOT_DONE = "Action could not be completed !";

    static void register(ServiceStub service) {
        JsonObject data = ServiceStub.data("delegates.json").getAsJsonObject();
        JsonObject delegates = data.getAsJsonObject("delegates");
        List<JsonObject> requests = new ArrayList<>();
        for (JsonElement item : data.getAsJsonArray("requests")) requests.add(item.getAsJsonObject().deepCopy());
        Map<String, Set<String>> readMarks = new ConcurrentHashMap<>();

        service.on("GetConferenceDelegates", request -> {
            String conference = NewsMethods.str(request, "conference_id");
            JsonObject me = bySubscriber(delegates, conference, NewsMethods.str(request, "subscriber_id"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement item : list(delegates, conference)) list.add(item.getAsJsonObject());
            list.sort((a, b) -> name(a).compareToIgnoreCase(name(b)));
            JsonArray answer = new JsonArray();
            synchronized (requests) {
                for (JsonObject other : list) answer.add(view(other, me, conference, requests));
            }
            return delegatesAnswer("success", null, answer);
        });

        service.on("SendDelConnectionRequest", request -> {
            String conference = NewsMethods.str(request, "conference_id");
            JsonObject me = bySubscriber(delegates, conference, NewsMethods.str(request, "subscriber_id"));
            JsonObject other = byId(delegates, conference, NewsMethods.str(request, "respondentDel_id"));
            if (me == null || other == null || me == other) return delegatesAnswer("failed", NOT_DONE, new JsonArray());
            synchronized (requests) {
                JsonObject sent = find(requests, conference, id(me), id(other));
                if (sent != null && sent.get("status").getAsString().equals("3")) {
                    return delegatesAnswer("failed", NOT_DONE, new JsonArray());
                }
                if (sent != null && sent.get("status").getAsString().equals("1")) {
                    sent.addProperty("count", sent.get("count").getAsInt() + 1);
                    sent.addProperty("resendDate", now());
                } else {
                    if (sent != null) requests.remove(sent);
                    sent = new JsonObject();
                    sent.addProperty("conference", conference);
                    sent.addProperty("from", id(me));
                    sent.addProperty("to", id(other));
                    sent.addProperty("status", "1");
                    sent.addProperty("date", now());
                    sent.addProperty("count", 1);
                    requests.add(sent);
                }
                sent.addProperty("message", NewsMethods.str(request, "message"));
                JsonArray answer = new JsonArray();
                answer.add(view(other, me, conference, requests));
                return delegatesAnswer("success", "Your request has been sent", answer);
            }
        });

        // status "1" accepts the pending request of requesterDel_id, "2" declines it with message
        service.on("RespondToConnectionRequest", request -> {
            String conference = NewsMethods.str(request, "conference_id");
            JsonObject me = bySubscriber(delegates, conference, NewsMethods.str(request, "subscriber_id"));
            JsonObject requester = byId(delegates, conference, NewsMethods.str(request, "requesterDel_id"));
            if (me == null || requester == null) return delegatesAnswer("failed", NOT_DONE, new JsonArray());
            synchronized (requests) {
                JsonObject received = find(requests, conference, id(requester), id(me));
                String answerStatus = NewsMethods.str(request, "status");
                String status = "failed";
                if (received != null && received.get("status").getAsString().equals("1")
                        && (answerStatus.equals("1") || answerStatus.equals("2"))) {
                    received.addProperty("status", answerStatus.equals("1") ? "3" : "2");
                    received.addProperty("reply", NewsMethods.str(request, "message"));
                    status = "success";
                }
                JsonArray answer = new JsonArray();
                answer.add(view(requester, me, conference, requests));
                return delegatesAnswer(status, status.equals("success") ? "Your answer has been sent" : NOT_DONE, answer);
            }
        });

        service.on("DelegateLogin", request -> {
            String email = NewsMethods.str(request, "email");
            for (JsonElement item : list(delegates, NewsMethods.str(request, "conference_id"))) {
                JsonObject delegate = item.getAsJsonObject();
                if (delegate.get("emialAddress").getAsString().equalsIgnoreCase(email) && delegate.has("password")
                        && delegate.get("password").getAsString().equals(NewsMethods.str(request, "password"))) {
                    JsonObject answer = status("success", "Login successful");
                    answer.addProperty("subscriber_id", delegate.get("subscriberID").getAsString());
                    JsonObject details = new JsonObject();
                    details.addProperty("session_id", UUID.randomUUID().toString());
                    details.addProperty("subscriber_name", name(delegate));
                    answer.add("login_details", details);
                    return answer;
                }
            }
            return status("failed", "Invalid email or password");
        });

        // conference_id "" lists the messages of every conference
        service.on("GetInboxMessages", request -> {
            String conference = NewsMethods.str(request, "conference_id");
            Set<String> read = readMarks.getOrDefault(NewsMethods.str(request, "device_id"), Set.of());
            JsonArray messages = new JsonArray();
            for (JsonElement item : data.getAsJsonArray("inbox")) {
                JsonObject message = item.getAsJsonObject().deepCopy();
                if (conference.isEmpty() || message.get("confId").getAsString().equals(conference)) {
                    message.addProperty("isRead", read.contains(message.get("notificationBlastId").getAsString()));
                    messages.add(message);
                }
            }
            JsonObject answer = status("success", null);
            answer.add("inboxMessages", messages);
            return answer;
        });

        service.on("NotificationMarkAsRead", request -> {
            String id = NewsMethods.str(request, "notification_id");
            for (JsonElement item : data.getAsJsonArray("inbox")) {
                if (item.getAsJsonObject().get("notificationBlastId").getAsString().equals(id)) {
                    readMarks.computeIfAbsent(NewsMethods.str(request, "device_id"), key -> ConcurrentHashMap.newKeySet()).add(id);
                    return status("success", "Marked as read");
                }
            }
            return status("failed", "No such message");
        });
    }

    /** One delegate as "me" sees them; without "me" (not a delegate here) nothing can be sent. */
    private static JsonObject view(JsonObject other, JsonObject me, String conference, List<JsonObject> requests) {
        JsonObject sent = me == null ? null : find(requests, conference, id(me), id(other));
        JsonObject received = me == null ? null : find(requests, conference, id(other), id(me));
        String fwd = sent == null ? "0" : sent.get("status").getAsString();
        String rec = received == null ? "0" : received.get("status").getAsString();
        JsonObject view = new JsonObject();
        view.addProperty("delegateID", id(other));
        view.addProperty("subscriberID", other.get("subscriberID").getAsInt());
        view.addProperty("delegateName", name(other));
        view.addProperty("designation", other.get("designation").getAsString());
        view.addProperty("company", other.get("company").getAsString());
        // the email is shared once a meeting request is accepted, either way
        view.addProperty("emialAddress", fwd.equals("3") || rec.equals("3") ? other.get("emialAddress").getAsString() : "");
        view.addProperty("fwdRequestStatus", fwd);
        view.addProperty("recRequestStatus", rec);
        view.addProperty("fwdRequestEnabled", me != null && me != other
                && (fwd.equals("0") || fwd.equals("2") || (fwd.equals("1") && sent.get("count").getAsInt() < 2)));
        view.addProperty("previousRemarks", sent == null ? "" : sent.get("message").getAsString());
        view.addProperty("remarks", fwd.equals("2") ? text(sent, "reply") : received == null ? "" : text(received, "message"));
        view.addProperty("requestDate", sent == null ? "" : sent.get("date").getAsString());
        if (sent != null && sent.has("resendDate")) view.addProperty("resendDate", sent.get("resendDate").getAsString());
        return view;
    }

    private static JsonObject find(List<JsonObject> requests, String conference, int from, int to) {
        for (JsonObject r : requests) {
            if (r.get("conference").getAsString().equals(conference) && r.get("from").getAsInt() == from && r.get("to").getAsInt() == to) {
                return r;
            }
        }
        return null;
    }

    private static JsonArray list(JsonObject delegates, String conference) {
        return delegates.has(conference) ? delegates.getAsJsonArray(conference) : new JsonArray();
    }

    private static JsonObject bySubscriber(JsonObject delegates, String conference, String subscriber) {
        for (JsonElement item : list(delegates, conference)) {
            if (item.getAsJsonObject().get("subscriberID").getAsString().equals(subscriber)) return item.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject byId(JsonObject delegates, String conference, String delegateId) {
        for (JsonElement item : list(delegates, conference)) {
            if (item.getAsJsonObject().get("delegateID").getAsString().equals(delegateId)) return item.getAsJsonObject();
        }
        return null;
    }

    private static int id(JsonObject delegate) {
        return delegate.get("delegateID").getAsInt();
    }

    private static String name(JsonObject delegate) {
        return delegate.get("delegateName").getAsString();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.ENGLISH).format(new Date());
    }

    private static JsonObject status(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        if (message != null) answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject delegatesAnswer(String status, String message, JsonArray delegates) {
        JsonObject answer = status(status, message);
        answer.add("conferenceDelegates", delegates);
        return answer;
    }
}
