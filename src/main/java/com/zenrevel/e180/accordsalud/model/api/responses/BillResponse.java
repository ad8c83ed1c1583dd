/*
 * The bills call's body, holding the member's bills as Gson fills them in.
 */
package com.zenrevel.e180.accordsalud.model.api.responses;

import com.zenrevel.e180.accordsalud.model.Bill;

import java.util.List;

public class BillResponse {

    private List<Bill> bills;

    public List<Bill> getBills() {
        return bills;
    }
}
