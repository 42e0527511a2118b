/*
 * Prefills the refund amount from the intent. On submit it sends the order id, the edited amount
 * and the reason through OrderPresenter. On success it toasts, returns RESULT_OK to the caller and
 * finishes.
 */
package com.melsanex.shopping.activity.my;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsanex.shopping.R;
import com.melsanex.shopping.base.TitleBaseActivity;
import com.melsanex.shopping.mvp.presenter.fragment.my.OrderPresenter;
import com.melsanex.shopping.mvp.view.fragment.my.OrderView;

/**
 * Refund request for the order of the "order_id" extra; the amount starts at "order_money".
 */
public class OrderBackActivity extends TitleBaseActivity<OrderPresenter> implements OrderView {

    @BindView(R.id.et_order_back_money)
    EditText mEtOrderBackMoney;
    @BindView(R.id.et_order_back_reason)
    EditText mEtOrderBackReason;

    public OrderBackActivity() {
        super(R.string.publish_total_order_back, R.layout.activity_order_back);
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected void initData() {
        // If the extra is absent, setText receives null and the field stays empty.
        mEtOrderBackMoney.setText(getIntent().getStringExtra("order_money"));
    }

    @OnClick(R.id.tv_order_submit)
    public void onSubmitClicked() {
        // Both texts are sent as typed, untrimmed and unchecked, so an empty amount or reason
        // reaches the presenter; the order id is read from the intent at click time.
        isNetWorkConnected(() -> mPresenter.orderBack(mToken, getIntent().getStringExtra("order_id"),
                mEtOrderBackMoney.getText().toString(), mEtOrderBackReason.getText().toString()));
    }

    @Override
    public void orderBackSuccess() {
        toast(R.string.toast_order_back);
        setResult(RESULT_OK);
        finish();
    }
}
