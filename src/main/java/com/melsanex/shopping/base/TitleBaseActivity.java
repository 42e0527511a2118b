/*
 * Supplies a screen's layout and title from the two resource ids given to the constructor.
 * getLayoutId returns the layout, initTitle sets the title on tv_title, and tapping iv_back
 * finishes the activity. mTvTitle is bound by ButterKnife, so initTitle needs the views bound
 * first.
 */
package com.melsanex.shopping.base;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsanex.shopping.R;

/** Layout, title bar and back of a screen that has layout_title. */
public abstract class TitleBaseActivity<P extends BasePresenter> extends BaseActivity<P> {

    @BindView(R.id.tv_title)
    protected TextView mTvTitle;

    private final int mTitle;
    private final int mLayout;

    protected TitleBaseActivity(int title, int layout) {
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
