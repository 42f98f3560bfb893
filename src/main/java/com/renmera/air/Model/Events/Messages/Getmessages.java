/*
 * Gson reads the outer "response" object into the nested Response, whose three fields are set only
 * during parsing. A reader goes through getResponse() first, and that is null when the answer has
 * no "response" key.
 */
package com.renmera.air.Model.Events.Messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of the GetInboxMessages and NotificationMarkAsRead answers: a status, a message and
 * the inbox entries.
 */
public class Getmessages {
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("message")
        @Expose
        private String message;
        /**
         * Declared as ArrayList, so Gson builds an ArrayList directly, and getInboxMessages hands
         * back that mutable list itself.
         */
        @SerializedName("inboxMessages")
        @Expose
        private ArrayList<InboxMessage> inboxMessages;

        public String getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public ArrayList<InboxMessage> getInboxMessages() {
            return inboxMessages;
        }
    }
}
