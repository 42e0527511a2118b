/*
 * Coupon callbacks: a CouponManage page through success, and the deleted coupon's id.
 */
package com.melsanex.shopping.mvp.view.activity.my.open_shop;

import com.melsanex.shopping.mvp.model.activity.my.open_shop.CouponManage;
import com.melsanex.shopping.mvp.view.CommonView;

public interface CouponManageView extends CommonView<CouponManage> {
    void deleteCouponSuccess(String id);
}
