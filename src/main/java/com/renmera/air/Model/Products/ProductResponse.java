/*
 * Gson fills these fields from the products answer, whose top-level "response" object holds a
 * status string and a list of Product entries. The getters only read the fields, so any key
 * missing from the JSON comes back as null.
 */
package com.renmera.air.Model.Products;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the GetProducts answer.
 */
public class ProductResponse {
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
        @SerializedName("products")
        private List<Product> products;

        public String getStatus() {
            return status;
        }

        public List<Product> getProducts() {
            return products;
        }
    }
}
