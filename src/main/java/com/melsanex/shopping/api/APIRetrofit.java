/*
 * Builds the one Api proxy on first use and returns that same instance on every later call;
 * BasePresenter takes it from here.
 */
package com.melsanex.shopping.api;

import com.melsanex.shopping.App;
import com.melsanex.shopping.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client on the base_url setting.
 */
public class APIRetrofit {

    private static Api sApi;

    public static synchronized Api getApiWithoutSign() {
        // synchronized keeps two first callers from building two clients. Retrofit rejects a
        // base_url that does not end in a slash.
        if (sApi == null) {
            sApi = new Retrofit.Builder()
                    .baseUrl(App.getContext().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return sApi;
    }
}
