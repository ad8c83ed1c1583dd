/*
 * A bill as the API returns it, with number, date and amount kept as text; Serializable so it can
 * travel in an Intent extra.
 */
package com.zenrevel.e180.accordsalud.model;

import java.io.Serializable;

public class Bill implements Serializable {

    private String number;
    private String date;
    private String amount;

    public String getNumber() {
        return number;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }
}
