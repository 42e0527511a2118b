package com.melsanex.shopping.mvp.view.fragment.my;

import com.melsanex.shopping.mvp.model.activity.WeChatPayDetail;
import com.melsanex.shopping.mvp.model.fragment.my.Order;
import com.melsanex.shopping.mvp.view.CommonView;

import java.util.Map;

public interface OrderView extends CommonView<Order> {
    void cancelOrder();

    void confirmOrder();

    void orderPaySuccess();

    void orderBackSuccess();

    void weChatPayDetailSuccess(WeChatPayDetail weChatPayDetail);

    void aliPayDetailSuccess(Map<String, String> map);
}
