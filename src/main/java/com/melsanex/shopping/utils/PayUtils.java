/*
 * Starts payments through two SDKs. weChatPay registers the app id, sends a PayReq built from the
 * fields it is given and returns at once; the outcome arrives later in another activity. aliPay
 * runs PayTask.payV2 on a new thread, then posts the check of its result to the main looper.
 * There, the callback gets exactly one of paySuccess or payFailure.
 */
package com.melsanex.shopping.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.melsanex.shopping.App;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayUtils {

    /**
     * aliPay calls exactly one of these methods for each payment, on the main thread.
     */
    public interface PayCallback {
        void paySuccess();

        void payFailure();
    }

    /**
     * The result comes back through WXPayEntryActivity; without the WeChat app nothing comes back.
     */
    public static void weChatPay(String appId, String partnerId, String prepayId, String packageValue,
                                 String nonceStr, String timeStamp, String sign) {
        // Nothing is sent back to the caller; the SDK reports the result to the WeChat entry
        // activity.
        IWXAPI api = WXAPIFactory.createWXAPI(App.getContext(), appId);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        api.sendReq(req);
    }

    // payV2 blocks, so it runs off the main thread; the callback runs on the main thread.
    public static void aliPay(Activity activity, String orderInfo, PayCallback callback) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // Posting through a main-looper Handler lets callbacks touch views even though payV2
            // ran on a worker thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                // Only the resultStatus string "9000" counts as success. A null map, a missing
                // status or any other code goes to payFailure.
                if (result != null && "9000".equals(result.get("resultStatus"))) {
                    callback.paySuccess();
                } else {
                    callback.payFailure();
                }
            });
        }).start();
    }
}
