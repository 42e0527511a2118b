/*
 * Fetches one text page by the integer "type" extra through WebPresenter. It shows the page's
 * title in the title bar and its content in a text view. aboutSuccess belongs to the Web1View
 * contract and does nothing here.
 */
package com.melsanex.shopping.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.melsanex.shopping.R;
import com.melsanex.shopping.base.TitleBaseActivity;
import com.melsanex.shopping.mvp.model.activity.Web;
import com.melsanex.shopping.mvp.model.activity.my.About;
import com.melsanex.shopping.mvp.presenter.activity.WebPresenter;
import com.melsanex.shopping.mvp.view.activity.Web1View;

/**
 * Shows the rule text of the "type" extra.
 */
public class WebActivity extends TitleBaseActivity<WebPresenter> implements Web1View {

    @BindView(R.id.tv_web_content)
    TextView mTvWebContent;

    public WebActivity() {
        super(R.string.web_title, R.layout.activity_web);
    }

    @Override
    protected WebPresenter createPresenter() {
        return new WebPresenter(this);
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, which is passed on to the presenter unchanged.
        int type = getIntent().getIntExtra("type", 0);
        isNetWorkConnected(() -> mPresenter.webContent(type));
    }

    @Override
    public void success(Web web) {
        // Replaces the title set from R.string.web_title in the constructor with the server's
        // title.
        mTvTitle.setText(web.getTitle());
        mTvWebContent.setText(web.getContent());
    }

    @Override
    public void aboutSuccess(About about) {
    }
}
