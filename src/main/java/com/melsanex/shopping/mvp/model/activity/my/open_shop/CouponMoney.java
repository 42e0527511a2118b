/*
 * Holds one voucher_price string; AddCouponView receives a list of these.
 */
package com.melsanex.shopping.mvp.model.activity.my.open_shop;

public class CouponMoney {
    private String voucher_price;

    public String getVoucher_price() {
        return voucher_price;
    }
}
