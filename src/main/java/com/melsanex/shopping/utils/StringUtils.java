package com.melsanex.shopping.utils;

import android.text.TextUtils;

import com.melsanex.shopping.R;

public class StringUtils {

    /**
     * Checks a mainland mobile number (1 and ten more digits); on failure it tells the user itself.
     */
    public static boolean checkMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShortToast(ResUtils.getStringRes(R.string.toast_mobile_empty));
            return false;
        }
        if (!mobile.matches("1\\d{10}")) {
            ToastUtils.showShortToast(ResUtils.getStringRes(R.string.toast_mobile_error));
            return false;
        }
        return true;
    }
}
