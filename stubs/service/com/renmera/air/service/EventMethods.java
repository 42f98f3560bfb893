package com.renmera.air.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The service stand-in's conference methods (see ServiceStub), from data/events.json: the events
 * list (current or past by their end date against today), each conference's pages, general info,
 * programs, speakers and sponsors, and program speaker ratings kept in memory. A subscriber is
 * registered for a conference when data/delegates.json lists them among its delegates.
 */
class EventMethods {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);

    static void register(ServiceStub service) {
        JsonObject data = ServiceStub.data("events.json").getAsJsonObject();
        JsonObject delegates = ServiceStub.data("delegates.json").getAsJsonObject().getAsJsonObject("delegates");
        List<JsonObject> conferences = new ArrayList<>();
        data.getAsJsonArray("conferences").forEach(c -> conferences.add(c.getAsJsonObject()));
        conferences.sort((a, b) -> start(a).compareTo(start(b)));
        // subscriber/program/progSpeaker/factor -> rating value
        Map<String, Integer> ratings = new HashMap<>();

        service.on("GetConferencesApp", request -> {
            JsonArray current = new JsonArray();
            JsonArray past = new JsonArray();
            for (JsonObject c : conferences) {
                JsonObject detail = new JsonObject();
                for (String key : new String[]{"id", "title", "theme", "date", "startdate", "location", "image", "weburl",
                        "bottomtitle", "isDateConfirmed", "isVirtualEvent"}) {
                    detail.add(key, c.get(key));
                }
                (isPast(c) ? past : current).add(detail);
            }
            JsonArray events = new JsonArray();
            events.add(group("current", current));
            events.add(group("past", past));
            JsonObject response = status("success", "");
            response.add("events", events);
            return response;
        });

        service.on("GetConferencePages", request -> {
            JsonObject c = find(conferences, request);
            if (c == null) return JsonNull.INSTANCE;
            String subscriber = text(request, "subscriber_id");
            JsonObject menu = new JsonObject();
            for (String key : new String[]{"conferenceName", "conferenceUrl", "bannerMobile", "bannerTablet", "date", "location"}) {
                menu.add(key, c.get(key.equals("conferenceName") ? "title" : key));
            }
            JsonArray pages = new JsonArray();
            for (JsonElement p : c.getAsJsonArray("menuPages")) {
                JsonObject page = p.getAsJsonObject().deepCopy();
                String access = page.remove("access").getAsString();
                int menuAccess = 3;
                if (!access.equals("open") && subscriber.isEmpty()) {
                    menuAccess = 0;
                } else if (access.equals("registered") && !registered(delegates, c, subscriber)) {
                    menuAccess = 1;
                }
                page.addProperty("menuAccess", menuAccess);
                pages.add(page);
            }
            menu.add("menuPages", pages);
            JsonObject response = pages.size() > 0 ? status("success", "") : status("failed", "Menu Items Not Found!");
            response.add("conferenceMenu", menu);
            return response;
        });

        service.on("GetConferenceGeneralInfo", request -> {
            JsonObject c = find(conferences, request);
            if (c == null) return JsonNull.INSTANCE;
            JsonObject conference = new JsonObject();
            conference.add("conferenceName", c.get("title"));
            for (String key : new String[]{"theme", "date", "location", "country", "bannerMobile", "bannerTablet", "description"}) {
                conference.add(key, c.get(key));
            }
            JsonObject response = status("success", "");
            response.add("conference", conference);
            return response;
        });

        service.on("GetConferencePrograms", request -> {
            JsonObject c = find(conferences, request);
            if (c == null) return JsonNull.INSTANCE;
            String subscriber = text(request, "subscriber_id");
            JsonArray days = c.getAsJsonArray("programs").deepCopy();
            for (JsonElement day : days) {
                for (JsonElement session : day.getAsJsonObject().getAsJsonArray("listConferenceSessions")) {
                    for (JsonElement p : session.getAsJsonObject().getAsJsonArray("listSessionPrograms")) {
                        JsonObject program = p.getAsJsonObject();
                        JsonArray groups = new JsonArray();
                        for (JsonElement g : program.remove("speakerGroups").getAsJsonArray()) {
                            JsonArray speakers = new JsonArray();
                            for (JsonElement id : g.getAsJsonObject().getAsJsonArray("speakerIDs")) {
                                JsonObject s = speaker(c, id.getAsInt());
                                JsonObject ps = new JsonObject();
                                ps.addProperty("spreakerId", id.getAsInt());
                                ps.addProperty("progSpeakerID", program.get("programID").getAsInt() * 1000 + id.getAsInt());
                                for (String key : new String[]{"speakerName", "designation", "company", "photo", "speakerDescription"}) {
                                    ps.add(key, s.get(key));
                                }
                                ps.addProperty("isRating", isPast(c));
                                speakers.add(ps);
                            }
                            JsonObject group = new JsonObject();
                            group.add("speakerGroupName", g.getAsJsonObject().get("speakerGroupName"));
                            group.add("listProgramSpeakers", speakers);
                            groups.add(group);
                        }
                        program.add("listProgramSpeakerGroup", groups);
                    }
                }
            }
            JsonObject response = status("success", "");
            response.addProperty("registerStatus", subscriber.isEmpty() ? 0 : registered(delegates, c, subscriber) ? 2 : 1);
            response.add("conferencePrograms", days);
            return response;
        });

        service.on("GetConferenceSpeakers", request -> {
            JsonObject c = find(conferences, request);
            if (c == null) return JsonNull.INSTANCE;
            JsonArray speakers = c.getAsJsonArray("speakers").deepCopy();
            speakers.forEach(s -> s.getAsJsonObject().addProperty("isRating", isPast(c)));
            JsonObject response = status("success", "");
            response.add("conferenceSpeakers", speakers);
            return response;
        });

        service.on("GetConferenceSponsors", request -> {
            JsonObject c = find(conferences, request);
            if (c == null) return JsonNull.INSTANCE;
            JsonObject response = status("success", "");
            response.add("conferenceSponsors", c.getAsJsonArray("sponsors"));
            return response;
        });

        service.on("GetProgramSpeakerRatingByID", request -> {
            String key = text(request, "subscriber_id") + "/" + text(request, "program_id") + "/" + text(request, "progSpeaker_id") + "/";
            JsonArray factors = new JsonArray();
            for (JsonElement f : data.getAsJsonArray("ratingFactors")) {
                factors.add(factor(f.getAsJsonObject(), ratings.getOrDefault(key + f.getAsJsonObject().get("ratingFactorID"), 0)));
            }
            JsonObject response = status("success", "");
            response.add("speakerRating", factors);
            return response;
        });

        service.on("RateProgramSpeaker", request -> {
            String subscriber = text(request, "subscriber_id");
            String programId = text(request, "program_id");
            String progSpeakerId = text(request, "progSpeaker_id");
            String factorId = text(request, "ratingFactor");
            JsonObject factor = null;
            for (JsonElement f : data.getAsJsonArray("ratingFactors")) {
                if (f.getAsJsonObject().get("ratingFactorID").getAsString().equals(factorId)) factor = f.getAsJsonObject();
            }
            JsonObject c = conferenceOfProgram(conferences, programId);
            String key = subscriber + "/" + programId + "/" + progSpeakerId + "/" + factorId;
            int value;
            try {
                value = Integer.parseInt(text(request, "ratingValue"));
            } catch (NumberFormatException e) {
                value = -1;
            }
            JsonObject response;
            if (factor == null || c == null || !progSpeakerId.startsWith(programId)) {
                response = status("failed", "Rating not found");
            } else if (subscriber.isEmpty() || !registered(delegates, c, subscriber)) {
                response = status("failed", "Only registered delegates can rate speakers");
            } else if (!isPast(c)) {
                response = status("failed", "Speakers can be rated once the session is over");
            } else if (value < 0 || value > 5) {
                response = status("failed", "Rating must be from 0 to 5");
            } else {
                ratings.put(key, value);
                response = status("success", "Thank you for rating");
            }
            JsonArray rated = new JsonArray();
            if (factor != null) rated.add(factor(factor, ratings.getOrDefault(key, 0)));
            response.add("speakerRating", rated);
            return response;
        });
    }

    /** The conference the request's conference_id names, or null. */
    static JsonObject find(List<JsonObject> conferences, JsonObject request) {
        String id = text(request, "conference_id");
        for (JsonObject c : conferences) {
            if (c.get("id").getAsString().equals(id)) return c;
        }
        return null;
    }

    static JsonObject conferenceOfProgram(List<JsonObject> conferences, String programId) {
        for (JsonObject c : conferences) {
            for (JsonElement day : c.getAsJsonArray("programs")) {
                for (JsonElement session : day.getAsJsonObject().getAsJsonArray("listConferenceSessions")) {
                    for (JsonElement p : session.getAsJsonObject().getAsJsonArray("listSessionPrograms")) {
                        if (p.getAsJsonObject().get("programID").getAsString().equals(programId)) return c;
                    }
                }
            }
        }
        return null;
    }

    /** A conference is past once its end date is before today. */
    static boolean isPast(JsonObject c) {
        return LocalDateTime.parse(c.get("enddate").getAsString(), DATE).toLocalDate().isBefore(LocalDate.now());
    }

    static boolean registered(JsonObject delegates, JsonObject c, String subscriber) {
        JsonArray list = delegates.getAsJsonArray(c.get("id").getAsString());
        if (list == null) return false;
        for (JsonElement d : list) {
            if (d.getAsJsonObject().get("subscriberID").getAsString().equals(subscriber)) return true;
        }
        return false;
    }

    static LocalDateTime start(JsonObject c) {
        return LocalDateTime.parse(c.get("startdate").getAsString(), DATE);
    }

    static JsonObject speaker(JsonObject c, int id) {
        for (JsonElement s : c.getAsJsonArray("speakers")) {
            if (s.getAsJsonObject().get("speakerID").getAsInt() == id) return s.getAsJsonObject();
        }
        throw new IllegalStateException("no speaker " + id);
    }

    static JsonObject factor(JsonObject f, int value) {
        JsonObject rating = f.deepCopy();
        rating.addProperty("ratingValue", value);
        return rating;
    }

    static JsonObject group(String status, JsonArray details) {
        JsonObject group = new JsonObject();
        group.addProperty("eventStatus", status);
        group.add("eventDetails", details);
        return group;
    }

    static JsonObject status(String status, String message) {
        JsonObject response = new JsonObject();
        response.addProperty("status", status);
        response.addProperty("message", message);
        return response;
    }

    static String text(JsonObject request, String key) {
        JsonElement e = request.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
