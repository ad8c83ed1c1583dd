/*
 * The login call's body: a wrapper whose inner response holds the member's attributes as a list of
 * key and value pairs.
 */
package com.zenrevel.e180.accordsalud.model.api.responses;

import java.util.List;

public class LoginResponse {

    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {

        private List<AtributeResponse> atributeResponseList;

        public List<AtributeResponse> getAtributeResponseList() {
            return atributeResponseList;
        }
    }
}
