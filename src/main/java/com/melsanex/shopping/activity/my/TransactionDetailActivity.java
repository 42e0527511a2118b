/*
 * Shows one of two records as formatted text in the shared web layout, chosen by which extra is
 * present. A "pdr_id" extra loads a bill record, and otherwise the "order_id" extra loads a
 * transaction. Each kind has its own presenter request, View callback and format string.
 */
package com.melsanex.shopping.activity.my;

import android.widget.TextView;

import butterknife.BindView;

import com.melsanex.shopping.R;
import com.melsanex.shopping.base.TitleBaseActivity;
import com.melsanex.shopping.mvp.model.activity.my.TransactionDetail;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.BillDetail;
import com.melsanex.shopping.mvp.presenter.activity.my.TransactionDetailPresenter;
import com.melsanex.shopping.mvp.view.activity.my.TransactionDetailView;

/**
 * The transaction of the "order_id" extra, or the bill record of the "pdr_id" extra.
 */
public class TransactionDetailActivity extends TitleBaseActivity<TransactionDetailPresenter> implements TransactionDetailView {

    @BindView(R.id.tv_web_content)
    TextView mTvDetail;

    public TransactionDetailActivity() {
        super(R.string.transaction_detail_title, R.layout.activity_web);
    }

    @Override
    protected TransactionDetailPresenter createPresenter() {
        return new TransactionDetailPresenter(this);
    }

    @Override
    protected void initData() {
        // Both ids default to 0, which stands for absent. A nonzero pdr_id wins even when order_id
        // is also given, so pdr_id 12 with order_id 5 loads bill 12. With neither extra,
        // transactionDetail is sent with 0.
        int pdrId = getIntent().getIntExtra("pdr_id", 0);
        int orderId = getIntent().getIntExtra("order_id", 0);
        isNetWorkConnected(() -> {
            if (pdrId != 0) {
                mPresenter.billDetail(mToken, pdrId);
            } else {
                mPresenter.transactionDetail(mToken, orderId);
            }
        });
    }

    @Override
    public void success(TransactionDetail detail) {
        // The five values must match the placeholders of R.string.transaction_detail in this
        // order.
        mTvDetail.setText(getString(R.string.transaction_detail, detail.getOrder_id(), detail.getStore_name(),
                detail.getOrder_amount(), detail.getAdd_time(), detail.getState_desc()));
    }

    @Override
    public void billDetailSuccess(BillDetail bill) {
        mTvDetail.setText(getString(R.string.bill_detail, bill.getAmount(), bill.getTime(), bill.getDescription()));
    }
}
