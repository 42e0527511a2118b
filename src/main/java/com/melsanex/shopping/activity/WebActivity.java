package com.melsanex.shopping.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsanex.shopping.R;
import com.melsanex.shopping.base.BaseActivity;
import com.melsanex.shopping.mvp.model.activity.Web;
import com.melsanex.shopping.mvp.model.activity.my.About;
import com.melsanex.shopping.mvp.presenter.activity.WebPresenter;
import com.melsanex.shopping.mvp.view.activity.Web1View;

/**
 * Shows the rule text of the "type" extra.
 */
public class WebActivity extends BaseActivity<WebPresenter> implements Web1View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_web_content)
    TextView mTvWebContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected WebPresenter createPresenter() {
        return new WebPresenter(this);
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText(R.string.web_title);
    }

    @Override
    protected void initData() {
        int type = getIntent().getIntExtra("type", 0);
        isNetWorkConnected(() -> mPresenter.webContent(type));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void success(Web web) {
        mTvTitle.setText(web.getTitle());
        mTvWebContent.setText(web.getContent());
    }

    @Override
    public void aboutSuccess(About about) {
    }
}
