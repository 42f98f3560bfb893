package com.renmera.air.Model.LoginStatusCheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the login status check: status "1" for a live session, "2" for one that has ended.
 */
public class StatusResponse {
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

        public String getStatus() {
            return status;
        }
    }
}
