/*
 * One key and value pair from the login response's attribute list.
 */
package com.zenrevel.e180.accordsalud.model.api.responses;

public class AtributeResponse {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
