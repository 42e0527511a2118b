/*
 * Backs the add-coupon screen. It loads the list of allowed coupon face values and passes it to
 * couponMoneySuccess, then submits a new coupon. The submit call ignores the reply body and
 * reports success only once the stream completes, so the view gets no data back from it.
 */
package com.melsanex.shopping.mvp.presenter.activity.my.open_shop;

import com.melsanex.shopping.R;
import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.CouponMoney;
import com.melsanex.shopping.mvp.view.activity.my.open_shop.AddCouponView;

import java.util.List;

public class AddCouponPresenter extends BasePresenter<AddCouponView> {

    public AddCouponPresenter(AddCouponView view) {
        super(view);
    }

    public void couponMoneyList(String user_token) {
        e("--- AddCouponActivity --- 开始获取优惠券面额");
        mApi.couponMoneyList(user_token).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<List<CouponMoney>>() {
                    @Override
                    public void next(List<CouponMoney> data) {
                        e("--- AddCouponActivity --- 获取优惠券面额成功");
                        mView.couponMoneySuccess(data);
                    }
                });
    }

    /**
     * All eight fields go to the API as strings in this order, so price, dates, total and points
     * are sent exactly as the caller formatted them. No parsing or checks happen here.
     */
    public void addCoupon(String user_token, String voucher_t_title, String voucher_t_price, String start_time, String end_time, String voucher_t_total, String voucher_t_point, String voucher_t_description) {
        e("--- AddCouponActivity --- 开始添加优惠券");
        mApi.addCoupon(user_token, voucher_t_title, voucher_t_price, start_time, end_time, voucher_t_total, voucher_t_point, voucher_t_description)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Object>(getStr(R.string.load_add_coupon)) {
                    @Override
                    public void next(Object o) {

                    }

                    // Because next is empty, onComplete is the only success path. It passes null
                    // to success since there is no payload to show.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        e("--- AddCouponActivity --- 添加优惠券成功");
                        mView.success(null);
                    }
                });
    }
}
