/*
 * Shows one order refund and sends the seller's decision on it. Both methods report to the same
 * mView.success. The detail request passes the Refund object, and the handling request passes null
 * once it completes, so one callback receives either a refund or null.
 */
package com.melsanex.shopping.mvp.presenter.activity.my.open_shop;

import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.Refund;
import com.melsanex.shopping.mvp.view.activity.my.open_shop.RefundView;

public class RefundPresenter extends BasePresenter<RefundView> {
    public RefundPresenter(RefundView view) {
        super(view);
    }

    /**
     * 订单退款详情接口
     */
    public void refundDetail(String api_token, String id) {
        // Unlike handleRefund, this request writes no log line, and its observer has no loading
        // text.
        mApi.orderRefundDetail(api_token, id)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Refund>() {
                    @Override
                    public void next(Refund result) {
                        mView.success(result);
                    }
                });
    }

    /**
     * 处理订单退款
     */
    public void handleRefund(String api_token, String id, Integer type, String remark) {
        e("--- RefundActivity --- 开始退款处理");
        // The order id, type and remark are forwarded unchanged, and the response body is ignored.
        mApi.handleRefund(api_token, id, type, remark)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Object>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        e("--- RefundActivity --- 开始退款成功");
                        mView.success(null);
                    }

                    @Override
                    public void next(Object result) {

                    }
                });
    }
}
