/*
 * Hosts an order-list fragment and swaps in a fresh one whenever a state tab is tapped, passing
 * the tab's tag as the "state" argument. No presenter is created, because the fragment loads its
 * orders through OrderBaseFragment.
 */
package com.melsanex.shopping.activity.my;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melsanex.shopping.R;
import com.melsanex.shopping.base.TitleBaseActivity;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.base.OrderBaseFragment;

/**
 * My orders: tabs tagged with the server's state_type ("all" has none); the "state" extra picks one.
 */
public class PublishActivity extends TitleBaseActivity<BasePresenter> {

    public PublishActivity() {
        super(R.string.publish_title, R.layout.activity_publish);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        String state = getIntent().getStringExtra("state");
        // A missing extra and the untagged "all" tab both become "", so they load the same list.
        showState(state == null ? "" : state);
    }

    @OnClick({R.id.tv_publish_state_all, R.id.tv_publish_state_pay, R.id.tv_publish_state_receive,
            R.id.tv_publish_state_evaluate, R.id.tv_publish_state_refund})
    public void onStateClicked(View tab) {
        showState(tab.getTag() == null ? "" : tab.getTag().toString());
    }

    private void showState(String state) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString("state", state);
        fragment.setArguments(args);
        fragment.setActivity(this);
        // replace drops the previous fragment, so each switch starts the new state from page 1;
        // nothing is added to the back stack, so back leaves the activity instead of stepping
        // through tabs.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_publish, fragment).commit();
    }

    public static class OrderListFragment extends OrderBaseFragment {

        @Override
        protected void getOrderList() {
            // Asks for page 1 of the state stored in the arguments.
            getOrderList(getArguments().getString("state"), 1);
        }

        @Override
        protected void cancelOrConfirm() {
            // Resets the page counter before reloading, so after a cancel or confirm the list
            // restarts from the first page instead of the page reached by scrolling.
            page = 1;
            getOrderList();
        }
    }
}
