/*
 * Reuses OrderDetailActivity's layout, presenter and order-detail request, but reads the order id
 * from a different extra and sets its own title. It renders the courier, the tracking number and
 * the trace lines in place of the goods.
 */
package com.melsanex.shopping.activity.my;

import com.melsanex.shopping.R;
import com.melsanex.shopping.mvp.model.fragment.my.Order;

/**
 * Courier, number and trace lines of the order of the "order_logistics_id" extra.
 */
public class LogisticsActivity extends OrderDetailActivity {

    @Override
    protected void initTitle() {
        mTvTitle.setText(R.string.publish_total_look_logistics);
    }

    @Override
    protected void initData() {
        String orderId = getIntent().getStringExtra("order_logistics_id");
        isNetWorkConnected(() -> mPresenter.orderDetail(mToken, orderId));
    }

    @Override
    public void orderDetailSuccess(Order.ListDataBean order) {
        StringBuilder text = new StringBuilder(getString(R.string.logistics, order.getExpress_name(), order.getShipping_code()));
        // Each trace goes on its own line below the courier header; an order with no traces shows
        // only the header.
        for (String trace : order.getTraces()) {
            text.append('\n').append(trace);
        }
        mTvContent.setText(text);
    }
}
