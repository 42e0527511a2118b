/*
 * Gson model of one order's summary: id, store, amount, add time and state text, delivered to
 * TransactionDetailView through success. order_amount and add_time stay strings, not numbers or
 * dates.
 */
package com.melsanex.shopping.mvp.model.activity.my;

public class TransactionDetail {
    private String order_id;
    private String store_name;
    private String order_amount;
    private String add_time;
    private String state_desc;

    public String getOrder_id() {
        return order_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getState_desc() {
        return state_desc;
    }
}
