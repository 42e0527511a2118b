/*
 * Coupon adding callbacks: success takes an Object, and couponMoneySuccess receives a list of
 * voucher prices.
 */
package com.melsanex.shopping.mvp.view.activity.my.open_shop;

import com.melsanex.shopping.mvp.model.activity.my.open_shop.CouponMoney;
import com.melsanex.shopping.mvp.view.CommonView;

import java.util.List;

public interface AddCouponView extends CommonView<Object> {
    void couponMoneySuccess(List<CouponMoney> list);
}
