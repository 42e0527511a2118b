/*
 * Each method sends one order request through RxHelper with the caller's token and reports success
 * to one OrderView callback. OrderView gives every callback an empty default, so a screen
 * overrides only the ones it uses and the rest drop their results. handleObservable hands the
 * reply to the callback, and handleCompleted hands none. Every method logs its start, and most
 * also log success.
 */
package com.melsanex.shopping.mvp.presenter.fragment.my;

import com.melsanex.shopping.R;
import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.mvp.view.fragment.my.OrderView;

/**
 * My orders: the list of one state, cancel / confirm receipt, paying and the refund request.
 */
public class OrderPresenter extends BasePresenter<OrderView> {

    public OrderPresenter(OrderView view) {
        super(view);
    }

    /**
     * page is a boxed Integer and goes to the api as passed, null included.
     */
    public void order(String token, String orderState, Integer page) {
        e("--- OrderBaseFragment --- 开始获取订单列表,订单状态是 ---> " + orderState + ",页码是 ---> " + page);
        RxHelper.handleObservable(mApi.orderList(token, orderState, page), order -> {
            e("--- OrderBaseFragment --- 获取订单列表成功");
            mView.success(order);
        }, getStr(R.string.load_order));
    }

    /**
     * @param type "order_cancel" or "order_receive"
     */
    public void cancelOrConfirmOrder(String token, final String type, String orderId) {
        e("--- OrderBaseFragment --- 开始订单操作 ---> " + type + ",订单ID是 ---> " + orderId);
        RxHelper.handleCompleted(mApi.orderOperation(token, type, orderId), () -> {
            e("--- OrderBaseFragment --- 订单操作成功");
            // Any type other than "order_cancel", such as "order_receive", ends in confirmOrder;
            // the equals call is null-safe, so a null type also reaches confirmOrder.
            if ("order_cancel".equals(type)) {
                mView.cancelOrder();
            } else {
                mView.confirmOrder();
            }
        }, getStr(R.string.load_order_operation));
    }

    /**
     * 余额支付
     */
    public void orderPay(String token, String orderId, String payWay) {
        e("--- OrderBaseFragment --- 开始余额支付,订单ID是 ---> " + orderId);
        // payWay goes to the api as passed; success carries no data, so orderPaySuccess has no
        // arguments.
        RxHelper.handleCompleted(mApi.orderPay(token, orderId, payWay), () -> {
            e("--- OrderBaseFragment --- 余额支付成功");
            mView.orderPaySuccess();
        }, getStr(R.string.load_order_pay));
    }

    public void weChatPay(String token, String orderId) {
        e("--- OrderBaseFragment --- 开始获取微信支付凭证,订单ID是 ---> " + orderId);
        // This presenter only fetches the WeChatPayDetail and hands it to the view; it does not
        // start the payment itself.
        RxHelper.handleObservable(mApi.orderWeChatPay(token, orderId), weChatPayDetail -> {
            e("--- OrderBaseFragment --- 获取微信支付凭证成功");
            mView.weChatPayDetailSuccess(weChatPayDetail);
        }, getStr(R.string.load_order_pay));
    }

    public void aliPay(String token, String orderId) {
        e("--- OrderBaseFragment --- 开始获取支付宝支付凭证,订单ID是 ---> " + orderId);
        // The reply map goes to aliPayDetailSuccess as it arrives.
        RxHelper.handleObservable(mApi.orderAliPay(token, orderId), map -> {
            e("--- OrderBaseFragment --- 获取支付宝支付凭证成功");
            mView.aliPayDetailSuccess(map);
        }, getStr(R.string.load_order_pay));
    }

    /**
     * 申请退款
     */
    public void orderBack(String token, String orderId, String money, String reason) {
        e("--- OrderBackActivity --- 开始申请退款,订单ID是 ---> " + orderId + ",退款金额是 ---> " + money);
        RxHelper.handleCompleted(mApi.orderBack(token, orderId, money, reason), () -> {
            e("--- OrderBackActivity --- 申请退款成功");
            mView.orderBackSuccess();
        }, getStr(R.string.load_order_back));
    }

    public void orderEvaluate(String token, String recId, int score, String content) {
        e("--- OrderAssessActivity --- 开始评价,订单商品ID是 ---> " + recId + ",评分是 ---> " + score);
        // The reply value o is ignored; its arrival alone triggers evaluateSuccess, and the order
        // operation string resource is reused.
        RxHelper.handleObservable(mApi.orderEvaluate(token, recId, score, content),
                o -> mView.evaluateSuccess(), getStr(R.string.load_order_operation));
    }

    public void orderDetail(String token, String orderId) {
        e("--- OrderDetailActivity --- 开始获取订单详情,订单ID是 ---> " + orderId);
        // Method reference: the reply goes straight to orderDetailSuccess, so the api's result
        // must be an Order.ListDataBean.
        RxHelper.handleObservable(mApi.orderDetail(token, orderId), mView::orderDetailSuccess, getStr(R.string.load_order));
    }
}
