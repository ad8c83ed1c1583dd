package com.zenrevel.e180.accordsalud.model;

import com.zenrevel.e180.accordsalud.utils.StringUtils;

/**
 * The logged-in member. The String fields are named like the lowercased keys of the login's
 * attributes, which LoginFragment copies into them.
 */
public class User {

    private String name;
    private String lastname;
    private String docnumber;
    private String apitoken;
    private String password;
    private int docType;

    public int getDocType() {
        return docType;
    }

    public void setDocType(int docType) {
        this.docType = docType;
    }

    public String getDocNumber() {
        return docnumber;
    }

    public String getApiToken() {
        return apitoken;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFullNameCapitalized() {
        return StringUtils.capitalize(name + " " + lastname);
    }
}
