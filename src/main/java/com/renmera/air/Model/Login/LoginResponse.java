/*
 * Parsed by Gson in two levels: the outer "response" object becomes Response, its "login_details"
 * object becomes LoginDetails, and its "subscriptions" array becomes Subscription entries. The
 * JSON keys use underscores while the Java fields use camel case, and @SerializedName bridges the
 * two. Renaming a field's annotation would leave that field null. The class is not final, so
 * answers of the same shape can extend it.
 */
package com.renmera.air.Model.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the login and subscription-detail answers: status, message, subscriber id,
 * session details and the subscriber's subscriptions.
 */
public class LoginResponse {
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
        @SerializedName("message")
        private String message;
        @Expose
        @SerializedName("subscriber_id")
        private String subscriberId;
        /**
         * Null when "login_details" is absent, so calling getLoginDetails().getSessionId() needs a
         * guard.
         */
        @Expose
        @SerializedName("login_details")
        private LoginDetails loginDetails;
        /**
         * Null, not empty, when the key is missing.
         */
        @Expose
        @SerializedName("subscriptions")
        private List<Subscription> subscriptions;

        public String getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public String getSubscriberId() {
            return subscriberId;
        }

        public LoginDetails getLoginDetails() {
            return loginDetails;
        }

        public List<Subscription> getSubscriptions() {
            return subscriptions;
        }
    }

    public static class LoginDetails {
        @Expose
        @SerializedName("session_id")
        private String sessionId;
        @Expose
        @SerializedName("subscriber_name")
        private String subscriberName;

        public String getSessionId() {
            return sessionId;
        }

        public String getSubscriberName() {
            return subscriberName;
        }
    }
}
