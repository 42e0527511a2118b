/*
 * Builds one rating row per goods from the parcelable list extra. On submit it sends the rows'
 * evaluations one at a time through OrderPresenter, starting each next request only from
 * evaluateSuccess. When every goods is done, it toasts, returns RESULT_OK and finishes.
 */
package com.melsanex.shopping.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsanex.shopping.R;
import com.melsanex.shopping.base.TitleBaseActivity;
import com.melsanex.shopping.mvp.model.fragment.my.Order;
import com.melsanex.shopping.mvp.presenter.fragment.my.OrderPresenter;
import com.melsanex.shopping.mvp.view.fragment.my.OrderView;

import java.util.List;

/**
 * A score and a text for each goods of "order_assess_commodity_list", sent one after another.
 */
public class OrderAssessActivity extends TitleBaseActivity<OrderPresenter> implements OrderView {

    @BindView(R.id.ll_order_assess)
    LinearLayout mLlOrderAssess;
    private List<Order.ListDataBean.ExtendOrderGoodsBean> mGoods;
    // goods evaluated so far: after a refusal the next submit goes on from there
    private int mDone;

    public OrderAssessActivity() {
        super(R.string.publish_total_assess, R.layout.activity_order_assess);
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected void initData() {
        // Rows are added in the order of this list, which evaluateNext relies on when it reads
        // child mDone for goods mDone.
        mGoods = getIntent().getParcelableArrayListExtra("order_assess_commodity_list");
        for (Order.ListDataBean.ExtendOrderGoodsBean goods : mGoods) {
            View row = View.inflate(this, R.layout.order_assess_item, null);
            ((TextView) row.findViewById(R.id.tv_order_assess_name)).setText(goods.getGoods_name());
            mLlOrderAssess.addView(row);
        }
    }

    @OnClick(R.id.tv_order_submit)
    public void onSubmitClicked() {
        isNetWorkConnected(this::evaluateNext);
    }

    private void evaluateNext() {
        // Also true at once for an empty list, so that submit finishes with RESULT_OK without
        // sending any request. With 3 goods, submit sends row 0, each success raises mDone to 1, 2
        // and then 3, and the call at 3 finishes.
        if (mDone == mGoods.size()) {
            toast(R.string.toast_order_assess);
            setResult(RESULT_OK);
            finish();
            return;
        }
        View row = mLlOrderAssess.getChildAt(mDone);
        // getRating returns a float, and the cast truncates it, so 3.5 stars is sent as 3.
        mPresenter.orderEvaluate(mToken, mGoods.get(mDone).getRec_id(),
                (int) ((RatingBar) row.findViewById(R.id.rb_order_assess)).getRating(),
                ((EditText) row.findViewById(R.id.et_order_assess)).getText().toString());
    }

    @Override
    public void evaluateSuccess() {
        mDone++;
        // Chaining from the success callback keeps the requests from overlapping and sends them in
        // list order.
        evaluateNext();
    }
}
