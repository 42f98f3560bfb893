package com.renmera.air.Model.ForgotPassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the forgot-password answer: reset is "true" when a new password was mailed,
 * otherwise message tells why not.
 */
public class ForgotPasswordResponse {
    @Expose
    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {
        @Expose
        @SerializedName("reset")
        private String reset;
        @Expose
        @SerializedName("message")
        private String message;

        public String getReset() {
            return reset;
        }

        public String getMessage() {
            return message;
        }
    }
}
