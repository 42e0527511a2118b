/*
 * Looks up a string resource through the application context, so it works where no Activity is at
 * hand.
 */
package com.melsanex.shopping.utils;

import com.melsanex.shopping.App;

public class ResUtils {

    public static String getStringRes(int resId) {
        return App.getContext().getString(resId);
    }
}
