/*
 * Pay screen callbacks: success gets PayInfo, paySuccess takes no data, and WeChat and Alipay
 * payment details arrive separately, Alipay as a raw Map.
 */
package com.melsanex.shopping.mvp.view.activity;

import com.melsanex.shopping.mvp.model.activity.PayInfo;
import com.melsanex.shopping.mvp.model.activity.WeChatPayDetail;
import com.melsanex.shopping.mvp.view.CommonView;

import java.util.Map;

public interface PayView extends CommonView<PayInfo> {
    void paySuccess();

    void weChatPayDetail(WeChatPayDetail weChatPayDetail);

    void aliPayDetail(Map map);
}
