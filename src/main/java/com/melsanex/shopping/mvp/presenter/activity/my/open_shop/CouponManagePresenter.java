/*
 * Lists a shop's coupons and deletes a single coupon. Both requests use mApi with
 * RxHelper.handleResult(). The list result is passed whole to mView.success. A delete is reported
 * on completion with the id the caller supplied.
 */
package com.melsanex.shopping.mvp.presenter.activity.my.open_shop;

import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.CouponManage;
import com.melsanex.shopping.mvp.view.activity.my.open_shop.CouponManageView;

public class CouponManagePresenter extends BasePresenter<CouponManageView> {
    public CouponManagePresenter(CouponManageView view) {
        super(view);
    }

    /**
     * 优惠券管理
     */
    public void couponManage(String api_token, Integer p) {
        e("--- CouponManageActivity --- 开始获取优惠券管理列表");
        // p is forwarded unchanged, and no loading text is given to the observer for this request.
        mApi.couponManageList(api_token, p)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<CouponManage>() {
                    @Override
                    public void next(CouponManage result) {
                        e("--- CouponManageActivity --- 获取优惠券管理列表成功");
                        mView.success(result);
                    }
                });
    }

    /**
     * 删除优惠卷
     */
    public void deleteCoupon(String api_token, String id) {
        e("--- CouponManageActivity --- 开始删除优惠券");
        mApi.deleteCoupon(api_token, id)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Object>() {
                    // Completion is the success signal because the delete response carries nothing
                    // that is used. The id given to deleteCouponSuccess is the method argument and
                    // not a value returned by the server.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        e("--- CouponManageActivity --- 删除优惠券成");
                        mView.deleteCouponSuccess(id);
                    }

                    @Override
                    public void next(Object result) {

                    }
                });
    }
}
