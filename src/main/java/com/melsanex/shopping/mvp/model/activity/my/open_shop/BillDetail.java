/*
 * Holds amount, time and description as strings; TransactionDetailView receives one through
 * billDetailSuccess.
 */
package com.melsanex.shopping.mvp.model.activity.my.open_shop;

public class BillDetail {
    private String amount;
    private String time;
    private String description;

    public String getAmount() {
        return amount;
    }

    public String getTime() {
        return time;
    }

    public String getDescription() {
        return description;
    }
}
