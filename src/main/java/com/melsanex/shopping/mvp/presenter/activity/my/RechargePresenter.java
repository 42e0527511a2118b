/*
 * Starts a top-up payment for the recharge screen through one of two channels and hands the
 * server's reply back to RechargeView. Each method logs the amount and calls the API with a fixed
 * channel code. The result passes through RxHelper.handleResult, and whatever arrives in next goes
 * straight to the matching view method, so the view receives the raw payment payload.
 */
package com.melsanex.shopping.mvp.presenter.activity.my;

import com.melsanex.shopping.R;
import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.mvp.model.activity.WeChatPayDetail;
import com.melsanex.shopping.mvp.view.activity.my.RechargeView;

import java.util.Map;

public class RechargePresenter extends BasePresenter<RechargeView> {

    public RechargePresenter(RechargeView view) {
        super(view);
    }

    public void weChatRecharge(String user_token, String recharge_amount, int recharge_sn) {
        e("--- RechargeActivity --- 开始微信充值," + "充值金额是 ---> " + recharge_amount);
        // The channel code "wxpay" is fixed here, and recharge_amount and recharge_sn go out
        // unchanged, so any check of them has to happen before this call.
        mApi.weChatRecharge(user_token, recharge_amount, "wxpay", recharge_sn)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<WeChatPayDetail>(getStr(R.string.load_recharge)) {
                    @Override
                    public void next(WeChatPayDetail weChatPayDetail) {
                        e("--- RechargeActivity --- 微信充值成功");
                        mView.weChatRecharge(weChatPayDetail);
                    }
                });
    }

    public void aliRecharge(String user_token, String recharge_amount, int recharge_sn){
        e("--- RechargeActivity --- 开始支付宝充值,充值金额是 ---> "+recharge_amount);

        // This follows the WeChat flow but sends "alipay", and the reply is a plain string map
        // rather than a WeChatPayDetail, forwarded as is.
        mApi.aliRecharge(user_token,recharge_amount,"alipay",recharge_sn)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Map<String,String>>(getStr(R.string.load_recharge)){
                    @Override
                    public void next(Map<String,String> map) {
                        e("--- RechargeActivity --- 支付宝充值成功");
                        mView.aliRecharge(map);
                    }
                });
    }
}
