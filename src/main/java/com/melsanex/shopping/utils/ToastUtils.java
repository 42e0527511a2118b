/*
 * Shows a short toast through the application context, so the caller needs no Activity.
 */
package com.melsanex.shopping.utils;

import android.widget.Toast;

import com.melsanex.shopping.App;

public class ToastUtils {

    public static void showShortToast(String text) {
        Toast.makeText(App.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
