/*
 * Recharge callbacks: success takes an Object, and WeChat and Alipay recharge details arrive
 * separately, Alipay as a string map.
 */
package com.melsanex.shopping.mvp.view.activity.my;

import com.melsanex.shopping.mvp.model.activity.WeChatPayDetail;
import com.melsanex.shopping.mvp.view.CommonView;

import java.util.Map;

public interface RechargeView extends CommonView<Object> {
    void weChatRecharge(WeChatPayDetail weChatPayDetail);

    void aliRecharge(Map<String, String> map);
}
