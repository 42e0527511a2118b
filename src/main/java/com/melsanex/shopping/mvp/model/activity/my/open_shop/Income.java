/*
 * Holds total and today's income as strings; IncomeView receives it through success.
 */
package com.melsanex.shopping.mvp.model.activity.my.open_shop;

public class Income {
    private String total_income;
    private String today_income;

    public String getTotal_income() {
        return total_income;
    }

    public String getToday_income() {
        return today_income;
    }
}
