/*
 * Fragment counterpart of BaseActivity. onCreateView inflates through getLayoutView, binds the
 * views, reads the token, makes a new presenter and runs initData. onDestroyView disposes the
 * presenter and unbinds. Because this happens for each view, a fragment whose view is recreated
 * gets a fresh presenter and token each time.
 */
package com.melsanex.shopping.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsanex.shopping.utils.AppUtils;
import com.melsanex.shopping.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    protected P mPresenter;
    protected String mToken;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutView(inflater, container);
        mUnbinder = ButterKnife.bind(this, view);
        mToken = AppUtils.getToken();
        mPresenter = createPresenter();
        initData();
        return view;
    }

    protected abstract View getLayoutView(LayoutInflater inflater, ViewGroup container);

    protected abstract P createPresenter();

    protected abstract void initData();

    protected void toast(int resId) {
        ToastUtils.showShortToast(getString(resId));
    }

    protected int getResColor(int colorRes) {
        // Needs an attached fragment, since getContext is null otherwise.
        return ContextCompat.getColor(getContext(), colorRes);
    }

    /**
     * Ends both the refresh and the load-more states; a null layout is ignored.
     */
    protected void finishRefresh(SmartRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * The host activity must be a BaseActivity, or the cast throws.
     */
    protected void isNetWorkConnected(Runnable runnable) {
        ((BaseActivity) getActivity()).isNetWorkConnected(runnable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposed with the view, not with the fragment.
        if (mPresenter != null) mPresenter.dispose();
        mUnbinder.unbind();
    }
}
