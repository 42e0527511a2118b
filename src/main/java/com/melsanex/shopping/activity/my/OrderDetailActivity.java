/*
 * Requests one order through OrderPresenter using the "order_id" extra and renders it as plain
 * text in the shared web layout. The text is a formatted header followed by one "name x count"
 * line per goods. LogisticsActivity subclasses it and replaces the title, the extra and the
 * rendering.
 */
package com.melsanex.shopping.activity.my;

import android.widget.TextView;

import butterknife.BindView;

import com.melsanex.shopping.R;
import com.melsanex.shopping.base.TitleBaseActivity;
import com.melsanex.shopping.mvp.model.fragment.my.Order;
import com.melsanex.shopping.mvp.presenter.fragment.my.OrderPresenter;
import com.melsanex.shopping.mvp.view.fragment.my.OrderView;

/**
 * The order of the "order_id" extra: amounts, state and goods.
 */
public class OrderDetailActivity extends TitleBaseActivity<OrderPresenter> implements OrderView {

    /**
     * Package-visible so that LogisticsActivity, in the same package, writes its text into the
     * same view.
     */
    @BindView(R.id.tv_web_content)
    TextView mTvContent;

    public OrderDetailActivity() {
        super(R.string.order_detail_title, R.layout.activity_web);
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected void initData() {
        String orderId = getIntent().getStringExtra("order_id");
        isNetWorkConnected(() -> mPresenter.orderDetail(mToken, orderId));
    }

    @Override
    public void orderDetailSuccess(Order.ListDataBean order) {
        // The five values fill R.string.order_detail's placeholders in this order, so the format
        // string has to stay in step with this call.
        StringBuilder text = new StringBuilder(getString(R.string.order_detail, order.getOrder_id(),
                order.getStore_name(), order.getState_desc(), order.getOrder_amount(), order.getAdd_time()));
        for (Order.ListDataBean.ExtendOrderGoodsBean goods : order.getExtend_order_goods()) {
            text.append('\n').append(goods.getGoods_name()).append(" x ").append(goods.getGoods_num());
        }
        mTvContent.setText(text);
    }
}
