/*
 * Tops up the balance. On the button it reads the amount and the checked payment option, then asks
 * RechargePresenter for a WeChat or Alipay order. The returned parameters go to PayUtils. A WeChat
 * order starts payment directly with its fields, while an Alipay order is paid with a callback
 * that finishes on success and shows a toast on failure.
 */
package com.melsanex.shopping.activity.my;

import android.text.TextUtils;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsanex.shopping.R;
import com.melsanex.shopping.base.TitleBaseActivity;
import com.melsanex.shopping.mvp.model.activity.WeChatPayDetail;
import com.melsanex.shopping.mvp.presenter.activity.my.RechargePresenter;
import com.melsanex.shopping.mvp.view.activity.my.RechargeView;
import com.melsanex.shopping.utils.PayUtils;

import java.util.Map;

public class RechargeActivity extends TitleBaseActivity<RechargePresenter> implements RechargeView {

    @BindView(R.id.et_recharge_money)
    TextView mEtMoney;
    @BindView(R.id.rg_recharge)
    RadioGroup mRgPayWay;

    public RechargeActivity() {
        super(R.string.recharge_title, R.layout.activity_recharge);
    }

    @Override
    protected RechargePresenter createPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.btn_recharge)
    public void onViewClicked() {
        String money = mEtMoney.getText().toString().trim();
        // Seconds since the epoch, cast to int, sent with the order as its serial; two taps within
        // the same second send the same value.
        int sn = (int) (System.currentTimeMillis() / 1000);
        // An empty amount stops here. Any checked id other than the WeChat button goes to Alipay,
        // including -1, which RadioGroup returns when nothing is checked.
        if (TextUtils.isEmpty(money)) {
            toast(R.string.toast_money_empty);
        } else if (mRgPayWay.getCheckedRadioButtonId() == R.id.rb_recharge_wechat) {
            isNetWorkConnected(() -> mPresenter.weChatRecharge(mToken, money, sn));
        } else {
            isNetWorkConnected(() -> mPresenter.aliRecharge(mToken, money, sn));
        }
    }

    @Override
    public void success(Object o) {
    }

    @Override
    public void weChatRecharge(WeChatPayDetail detail) {
        WeChatPayDetail.WxpayBean w = detail.getWxpay();
        // The timestamp is turned into a String for PayUtils, and the seven arguments are passed
        // in the order weChatPay declares them.
        PayUtils.weChatPay(w.getAppid(), w.getPartnerid(), w.getPrepayid(), w.getPackageX(),
                w.getNoncestr(), String.valueOf(w.getTimestamp()), w.getSign());
    }

    @Override
    public void aliRecharge(Map<String, String> map) {
        // The activity hosts the payment; success closes it, and failure keeps it open with a
        // toast so the user can try again.
        PayUtils.aliPay(this, map.get("wxpay"), new PayUtils.PayCallback() {
            @Override
            public void paySuccess() {
                finish();
            }

            @Override
            public void payFailure() {
                toast(R.string.toast_recharge_failure);
            }
        });
    }
}
