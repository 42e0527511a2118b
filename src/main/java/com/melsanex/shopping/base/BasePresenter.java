/*
 * Holds the view, the shared Api client and the presenter's subscriptions. The owning activity or
 * fragment calls dispose when its view goes away.
 */
package com.melsanex.shopping.base;

import android.util.Log;

import com.melsanex.shopping.App;
import com.melsanex.shopping.api.APIRetrofit;
import com.melsanex.shopping.api.Api;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class BasePresenter<V> {

    protected V mView;
    protected Api mApi;
    protected List<Disposable> mDisposableList = new ArrayList<>();

    public BasePresenter(V view) {
        mView = view;
        mApi = APIRetrofit.getApiWithoutSign();
    }

    protected void e(String msg) {
        Log.e(getClass().getSimpleName(), msg);
    }

    protected String getStr(int resId) {
        return App.getContext().getString(resId);
    }

    public void dispose() {
        for (Disposable disposable : mDisposableList) {
            disposable.dispose();
        }
        // Cleared after disposing, so a repeat call does nothing and the list can take new
        // entries.
        mDisposableList.clear();
    }
}
