/*
 * Gson model of a shop's summary: name, goods and order counts as ints, and today's and total
 * sales as strings, for SetupShopView. Counts read 0 when the reply omits them.
 */
package com.melsanex.shopping.mvp.model.activity.my.open_shop;

public class SetupShop {
    private String store_name;
    private int goods_count;
    private int order_count;
    private String today_sales;
    private String total_sales;

    public String getStore_name() {
        return store_name;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public int getOrder_count() {
        return order_count;
    }

    public String getToday_sales() {
        return today_sales;
    }

    public String getTotal_sales() {
        return total_sales;
    }
}
