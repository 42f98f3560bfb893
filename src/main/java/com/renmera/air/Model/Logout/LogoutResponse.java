package com.renmera.air.Model.Logout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the logout answer: status "1" when the session was ended.
 */
public class LogoutResponse {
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
