package com.melsanex.shopping.activity.my.open_shop;

import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsanex.shopping.R;
import com.melsanex.shopping.base.BaseActivity;
import com.melsanex.shopping.base.BasePresenter;

/** Layout, title bar and back of the open-shop screens; tv_shop_text where the layout has one. */
abstract class OpenShopBaseActivity<P extends BasePresenter> extends BaseActivity<P> {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @Nullable
    @BindView(R.id.tv_shop_text)
    TextView mTvShopText;

    private final int mTitle;
    private final int mLayout;

    OpenShopBaseActivity(int title, int layout) {
        mTitle = title;
        mLayout = layout;
    }

    @Override
    protected int getLayoutId() {
        return mLayout;
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText(mTitle);
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }
}
