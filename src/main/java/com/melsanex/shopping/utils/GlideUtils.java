/*
 * Loads an image URL into an ImageView with Glide. The load_default image shows while the request
 * runs, and error_img shows if the load fails.
 */
package com.melsanex.shopping.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melsanex.shopping.R;

public class GlideUtils {

    public static void load(Context context, String url, ImageView view) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.load_default).error(R.mipmap.error_img))
                .into(view);
    }
}
