/*
 * Holds the parsed country list in two levels: Gson fills the outer "response" object into the
 * nested Response, and callers go through getResponse() to reach getStatus() and getCountries().
 * Either level stays null when its key is missing.
 */
package com.renmera.air.Model.Country;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the country list answer.
 */
public class CountryResponse {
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
        @SerializedName("countries")
        private List<Country> countries;

        public String getStatus() {
            return status;
        }

        /**
         * Null when "countries" is absent; an empty JSON array gives an empty list instead.
         */
        public List<Country> getCountries() {
            return countries;
        }
    }
}
