/*
 * Has no annotations, so Gson matches the keys exactly to the field names response, status and
 * magazines. Renaming any of these fields stops that value from being filled. magazines is null
 * when absent.
 */
package com.renmera.air.Model.Magazine;

import java.util.List;

/**
 * The service's magazine issue list: {"response": {"status": ..., "magazines": [...]}}.
 */
public class MagazineResponse {

    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {
        private String status;
        private List<Magazine> magazines;

        public String getStatus() {
            return status;
        }

        public List<Magazine> getMagazines() {
            return magazines;
        }
    }
}
