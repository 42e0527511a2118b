/*
 * Base for screens built on a presenter. onCreate sets the layout, binds the views, reads the
 * token and creates the presenter, then calls initTitle and initData. onDestroy disposes the
 * presenter and unbinds. Subclasses gate their requests through isNetWorkConnected.
 */
package com.melsanex.shopping.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melsanex.shopping.R;
import com.melsanex.shopping.utils.AppUtils;
import com.melsanex.shopping.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected P mPresenter;
    protected String mToken;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since ButterKnife looks the views up in the content
        // just set.
        mUnbinder = ButterKnife.bind(this);
        // Read once, so later token changes are not seen by this instance.
        mToken = AppUtils.getToken();
        mPresenter = createPresenter();
        initTitle();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initTitle();

    protected abstract void initData();

    protected void toast(int resId) {
        ToastUtils.showShortToast(getString(resId));
    }

    /**
     * Runs the request when a network is up, else tells the user there is none.
     */
    public void isNetWorkConnected(Runnable runnable) {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which takes the toast
        // branch.
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            // Runs synchronously on the calling thread.
            runnable.run();
        } else {
            toast(R.string.toast_no_network);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.dispose();
        mUnbinder.unbind();
    }
}
