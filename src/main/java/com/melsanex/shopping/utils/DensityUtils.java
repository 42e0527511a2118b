/*
 * Converts dp to whole pixels using the display density of the app context.
 */
package com.melsanex.shopping.utils;

import com.melsanex.shopping.App;

public class DensityUtils {

    public static int dip2px(float dp) {
        float density = App.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5
        // + 0.5 = 5.
        return (int) (dp * density + 0.5f);
    }
}
