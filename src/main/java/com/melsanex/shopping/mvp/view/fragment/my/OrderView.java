/*
 * Every method, success included, has an empty default body, so an implementer still compiles when
 * it overrides none of them, and a result it doesn't override is dropped.
 */
package com.melsanex.shopping.mvp.view.fragment.my;

import com.melsanex.shopping.mvp.model.activity.WeChatPayDetail;
import com.melsanex.shopping.mvp.model.fragment.my.Order;
import com.melsanex.shopping.mvp.view.CommonView;

import java.util.Map;

// The order list and the order screens share OrderPresenter; each implements the callbacks it needs.
public interface OrderView extends CommonView<Order> {
    @Override
    default void success(Order order) {}

    default void cancelOrder() {}

    default void confirmOrder() {}

    default void orderPaySuccess() {}

    default void orderBackSuccess() {}

    default void weChatPayDetailSuccess(WeChatPayDetail weChatPayDetail) {}

    default void aliPayDetailSuccess(Map<String, String> map) {}

    default void evaluateSuccess() {}

    /**
     * Receives one order bean, not an Order page as success does.
     */
    default void orderDetailSuccess(Order.ListDataBean order) {}
}
