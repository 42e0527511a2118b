/*
 * Reads and clears the signed-in user's token in the private "shopping" preferences file. getToken
 * returns an empty string when no token is stored, so callers see "" after clear.
 */
package com.melsanex.shopping.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.melsanex.shopping.App;

/**
 * The signed-in user's token, kept in SharedPreferences.
 */
public class AppUtils {

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("shopping", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return prefs().getString("token", "");
    }

    public static void clear() {
        prefs().edit().remove("token").apply();
    }
}
