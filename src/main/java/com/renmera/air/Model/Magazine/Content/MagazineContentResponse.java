package com.renmera.air.Model.Magazine.Content;

import java.util.List;

/**
 * Gson model of a magazine's content answer: {"response": {"category": [...]}}, each Category
 * holding its Articles. The field names are the keys.
 */
public class MagazineContentResponse {

    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {

        private List<Category> category;

        public List<Category> getCategory() {
            return category;
        }
    }
}
