package com.melsanex.shopping.mvp.presenter.fragment.my;

import com.melsanex.shopping.R;
import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.mvp.model.activity.WeChatPayDetail;
import com.melsanex.shopping.mvp.model.fragment.my.Order;
import com.melsanex.shopping.mvp.view.fragment.my.OrderView;

import java.util.Map;

/**
 * My orders: the list of one state, cancel / confirm receipt, paying and the refund request.
 */
public class OrderPresenter extends BasePresenter<OrderView> {

    public OrderPresenter(OrderView view) {
        super(view);
    }

    public void order(String token, String orderState, Integer page) {
        e("--- OrderBaseFragment --- 开始获取订单列表,订单状态是 ---> " + orderState + ",页码是 ---> " + page);
        mApi.orderList(token, orderState, page).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Order>(getStr(R.string.load_order)) {
                    @Override
                    public void next(Order order) {
                        e("--- OrderBaseFragment --- 获取订单列表成功");
                        mView.success(order);
                    }
                });
    }

    /**
     * @param type "order_cancel" or "order_receive"
     */
    public void cancelOrConfirmOrder(String token, final String type, String orderId) {
        e("--- OrderBaseFragment --- 开始订单操作 ---> " + type + ",订单ID是 ---> " + orderId);
        mApi.orderOperation(token, type, orderId).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Object>(getStr(R.string.load_order_operation)) {
                    @Override
                    public void next(Object o) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        e("--- OrderBaseFragment --- 订单操作成功");
                        if ("order_cancel".equals(type)) {
                            mView.cancelOrder();
                        } else {
                            mView.confirmOrder();
                        }
                    }
                });
    }

    /**
     * 余额支付
     */
    public void orderPay(String token, String orderId, String payWay) {
        e("--- OrderBaseFragment --- 开始余额支付,订单ID是 ---> " + orderId);
        mApi.orderPay(token, orderId, payWay).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Object>(getStr(R.string.load_order_pay)) {
                    @Override
                    public void next(Object o) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        e("--- OrderBaseFragment --- 余额支付成功");
                        mView.orderPaySuccess();
                    }
                });
    }

    public void weChatPay(String token, String orderId) {
        e("--- OrderBaseFragment --- 开始获取微信支付凭证,订单ID是 ---> " + orderId);
        mApi.orderWeChatPay(token, orderId).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<WeChatPayDetail>(getStr(R.string.load_order_pay)) {
                    @Override
                    public void next(WeChatPayDetail weChatPayDetail) {
                        e("--- OrderBaseFragment --- 获取微信支付凭证成功");
                        mView.weChatPayDetailSuccess(weChatPayDetail);
                    }
                });
    }

    public void aliPay(String token, String orderId) {
        e("--- OrderBaseFragment --- 开始获取支付宝支付凭证,订单ID是 ---> " + orderId);
        mApi.orderAliPay(token, orderId).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Map<String, String>>(getStr(R.string.load_order_pay)) {
                    @Override
                    public void next(Map<String, String> map) {
                        e("--- OrderBaseFragment --- 获取支付宝支付凭证成功");
                        mView.aliPayDetailSuccess(map);
                    }
                });
    }

    /**
     * 申请退款
     */
    public void orderBack(String token, String orderId, String money, String reason) {
        e("--- OrderBackActivity --- 开始申请退款,订单ID是 ---> " + orderId + ",退款金额是 ---> " + money);
        mApi.orderBack(token, orderId, money, reason).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Object>(getStr(R.string.load_order_back)) {
                    @Override
                    public void next(Object o) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        e("--- OrderBackActivity --- 申请退款成功");
                        mView.orderBackSuccess();
                    }
                });
    }

    public void orderEvaluate(String token, String recId, int score, String content) {
        e("--- OrderAssessActivity --- 开始评价,订单商品ID是 ---> " + recId + ",评分是 ---> " + score);
        RxHelper.handleObservable(mApi.orderEvaluate(token, recId, score, content),
                o -> mView.evaluateSuccess(), getStr(R.string.load_order_operation));
    }

    public void orderDetail(String token, String orderId) {
        e("--- OrderDetailActivity --- 开始获取订单详情,订单ID是 ---> " + orderId);
        RxHelper.handleObservable(mApi.orderDetail(token, orderId), mView::orderDetailSuccess, getStr(R.string.load_order));
    }
}
