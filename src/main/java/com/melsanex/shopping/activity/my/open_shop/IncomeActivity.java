/*
 * Fetches the shop's income with the stored token when the screen is created, then writes the
 * total and today's figures into tv_shop_text through the income_figures format string.
 */
package com.melsanex.shopping.activity.my.open_shop;

import com.melsanex.shopping.R;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.Income;
import com.melsanex.shopping.mvp.presenter.activity.my.open_shop.IncomePresenter;
import com.melsanex.shopping.mvp.view.activity.my.open_shop.IncomeView;

public class IncomeActivity extends OpenShopBaseActivity<IncomePresenter> implements IncomeView {

    public IncomeActivity() {
        super(R.string.income_title, R.layout.activity_shop_text);
    }

    @Override
    protected IncomePresenter createPresenter() {
        return new IncomePresenter(this);
    }

    @Override
    protected void initData() {
        isNetWorkConnected(() -> mPresenter.income(mToken));
    }

    @Override
    public void success(Income income) {
        // Total fills the first format argument and today's income the second.
        mTvShopText.setText(getString(R.string.income_figures, income.getTotal_income(), income.getToday_income()));
    }
}
