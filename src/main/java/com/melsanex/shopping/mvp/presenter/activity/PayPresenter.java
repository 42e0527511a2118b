/*
 * Builds and sends the checkout requests for the payment screen and hands their results to the
 * attached PayView through mView. payInfo fetches the settlement summary and orderPay pays an
 * existing order. pay, weChatPay and aliPay build the same multipart form and call their own
 * endpoints. Those three differ only in the pay_type value, the endpoint and what reaches the
 * view: nothing but a signal for balance, a WeChatPayDetail for WeChat, and a raw Map for Alipay.
 * The methods share no state of their own beyond the mApi and mView inherited from BasePresenter.
 */
package com.melsanex.shopping.mvp.presenter.activity;

import android.text.TextUtils;

import com.melsanex.shopping.R;
import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.mvp.model.activity.PayInfo;
import com.melsanex.shopping.mvp.model.activity.WeChatPayDetail;
import com.melsanex.shopping.mvp.view.activity.PayView;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PayPresenter extends BasePresenter<PayView> {

    public PayPresenter(PayView view) {
        super(view);
    }

    /**
     * 获取购物车结算信息
     *
     * @param token     用户token
     * @param addressId 收货地址id
     * @param cartId    商品信息id
     * @param ifCart    是否来自购物车
     */
    public void payInfo(String token, String addressId, String cartId, Integer ifCart) {
        e("--- PayActivity --- 购物车结算信息开始获取");
        // Only fetches the settlement summary; ifCart goes to the API as an Integer here, whereas
        // the payment methods turn it into form text.
        mApi.shopCartPayInfo(token, addressId, cartId, ifCart).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<PayInfo>(getStr(R.string.load_shop_card_pay_info)) {
            @Override
            public void next(PayInfo payInfo) {
                e("--- PayActivity ---  购物车结算信息获取成功");
                mView.success(payInfo);
            }
        });
    }

    public void orderPay(String token, String orderId, String paySn) {
        e("--- 付款发起 ---");
        // Unlike the other methods here, this one never calls the view: the emitted value is
        // ignored in next, and completion is only logged.
        mApi.orderPay(token, orderId, paySn).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Object>(getStr(R.string.load_order_pay)) {
            @Override
            public void onComplete() {
                super.onComplete();
                e("--- 付款成功 ---");
            }

            @Override
            public void next(Object o) {
            }
        });
    }

    /**
     * 账户余额支付
     *
     * @param token            用户token
     * @param addressId        地址ID
     * @param cartId           商品id
     * @param ifCart           是否为购物车结算
     * @param groupId          组id
     * @param voucherIdArray   代金券id
     * @param pay_message      购买留言
     * @param pIdInfoOnePath   身份证照片正面路径
     * @param pIdInfoTwoPath   身份证照片反面路径
     */
    public void pay(String token, String addressId, String cartId, Integer ifCart,
                    String groupId, String voucherIdArray, String pay_message,
                    String pIdInfoOnePath, String pIdInfoTwoPath) {
        e("--- PayActivity --- 购物车开始结算");

        // FORM gives a multipart/form-data body, so the optional image files and the plain text
        // fields travel in one request.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (!TextUtils.isEmpty(pIdInfoOnePath)) {
            File file = new File(pIdInfoOnePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("idcard_one", file.getName(), requestBody);
        }
        if (!TextUtils.isEmpty(pIdInfoTwoPath)) {
            File file = new File(pIdInfoTwoPath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("idcard_two", file.getName(), requestBody);
        }
        // token, address_id and cart_id are always sent; pay_type predeposit is the one form value
        // that separates this request from weChatPay and aliPay.
        builder.addFormDataPart("token", token);
        builder.addFormDataPart("address_id", addressId);
        builder.addFormDataPart("cart_id", cartId);
        builder.addFormDataPart("pay_type", "predeposit");
        // String concatenation turns the Integer into text: 1 becomes "1", and a null ifCart
        // becomes the literal text "null" rather than an empty field.
        builder.addFormDataPart("ifcart", ifCart + "");
        // pay_message, voucher and group_id are left out entirely when null or empty, so the
        // server gets no field rather than a blank one.
        if (!TextUtils.isEmpty(pay_message)) {
            builder.addFormDataPart("pay_message", pay_message);
        }
        if (!TextUtils.isEmpty(voucherIdArray)) {
            builder.addFormDataPart("voucher", voucherIdArray);
        }
        if (!TextUtils.isEmpty(groupId)) {
            builder.addFormDataPart("group_id", groupId);
        }
        // The success value is ignored; the view only learns that the balance payment went
        // through, via paySuccess.
        RxHelper.handleObservable(mApi.shopCartPay(builder.build()),
                o -> {
                    mView.paySuccess();
                }, getStr(R.string.load_shop_card_pay));
    }


    /**
     * 微信支付
     *
     * @param token            用户token
     * @param addressId        地址ID
     * @param cartId           商品id
     * @param ifCart           是否为购物车结算
     * @param groupId          组id
     * @param voucherIdArray   代金券id
     * @param pay_message      购买留言
     * @param pIdInfoOnePath   身份证照片正面路径
     * @param pIdInfoTwoPath   身份证照片反面路径
     */
    public void weChatPay(String token, String addressId, String cartId, Integer ifCart,
                          String groupId, String voucherIdArray, String pay_message,
                          String pIdInfoOnePath, String pIdInfoTwoPath) {
        e("--- PayActivity --- 购物车开始微信结算");

        // The form is built field for field as in pay, so a field added or renamed in one of the
        // three payment methods needs the same change in the other two.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (!TextUtils.isEmpty(pIdInfoOnePath)) {
            File file = new File(pIdInfoOnePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("idcard_one", file.getName(), requestBody);
        }
        if (!TextUtils.isEmpty(pIdInfoTwoPath)) {
            File file = new File(pIdInfoTwoPath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("idcard_two", file.getName(), requestBody);
        }
        builder.addFormDataPart("token", token);
        builder.addFormDataPart("address_id", addressId);
        builder.addFormDataPart("cart_id", cartId);
        // wxpay is the only form value that differs from pay and aliPay; the request also goes to
        // its own endpoint, shopCartWeChatPay.
        builder.addFormDataPart("pay_type", "wxpay");
        builder.addFormDataPart("ifcart", ifCart + "");
        if (!TextUtils.isEmpty(pay_message)) {
            builder.addFormDataPart("pay_message", pay_message);
        }
        if (!TextUtils.isEmpty(voucherIdArray)) {
            builder.addFormDataPart("voucher", voucherIdArray);
        }
        if (!TextUtils.isEmpty(groupId)) {
            builder.addFormDataPart("group_id", groupId);
        }
        // The WeChatPayDetail returned by shopCartWeChatPay is passed unchanged through
        // showWeChatPayDetail to the view.
        RxHelper.handleObservable(mApi.shopCartWeChatPay(builder.build()),
                weChatPayDetail -> {
                    showWeChatPayDetail(weChatPayDetail);
                }, getStr(R.string.load_shop_card_pay));
    }

    /**
     * 展示微信支付凭证
     *
     * @param weChatPayDetail 凭证
     */
    private void showWeChatPayDetail(WeChatPayDetail weChatPayDetail) {
        mView.weChatPayDetail(weChatPayDetail);
    }

    /**
     * 支付宝支付
     *
     * @param token            用户token
     * @param addressId        地址ID
     * @param cartId           商品id
     * @param ifCart           是否为购物车结算
     * @param groupId          组id
     * @param voucherIdArray   代金券id
     * @param pay_message      购买留言
     * @param pIdInfoOnePath   身份证照片正面路径
     * @param pIdInfoTwoPath   身份证照片反面路径
     */
    public void aliPay(String token, String addressId, String cartId, Integer ifCart,
                       String groupId, String voucherIdArray, String pay_message,
                       String pIdInfoOnePath, String pIdInfoTwoPath) {
        e("--- PayActivity --- 购物车开始支付宝结算");

        // Built the same way as pay and weChatPay; pay_type alipay and the shopCartAliPay endpoint
        // are the only differences in the request.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (!TextUtils.isEmpty(pIdInfoOnePath)) {
            File file = new File(pIdInfoOnePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("idcard_one", file.getName(), requestBody);
        }
        if (!TextUtils.isEmpty(pIdInfoTwoPath)) {
            File file = new File(pIdInfoTwoPath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("idcard_two", file.getName(), requestBody);
        }
        builder.addFormDataPart("token", token);
        builder.addFormDataPart("address_id", addressId);
        builder.addFormDataPart("cart_id", cartId);
        builder.addFormDataPart("pay_type", "alipay");
        builder.addFormDataPart("ifcart", ifCart + "");
        if (!TextUtils.isEmpty(pay_message)) {
            builder.addFormDataPart("pay_message", pay_message);
        }
        if (!TextUtils.isEmpty(voucherIdArray)) {
            builder.addFormDataPart("voucher", voucherIdArray);
        }
        if (!TextUtils.isEmpty(groupId)) {
            builder.addFormDataPart("group_id", groupId);
        }
        // The response arrives as a raw Map and is passed on unchanged; no key is read or checked
        // here, so the view must interpret the entries itself.
        RxHelper.handleObservable(mApi.shopCartAliPay(builder.build()),
                map -> {
                    showAliPayDetail(map);
                }, getStr(R.string.load_shop_card_pay));
    }

    /**
     * 展示支付宝支付凭证
     *
     * @param map 凭证
     */
    private void showAliPayDetail(Map map) {
        // The raw Map type gives the view entries with no declared key or value types.
        mView.aliPayDetail(map);
    }

}
