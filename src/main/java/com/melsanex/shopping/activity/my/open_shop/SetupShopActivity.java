/*
 * Requests the shop summary with the stored token when the screen starts, then writes it into
 * tv_shop_text as one formatted string.
 */
package com.melsanex.shopping.activity.my.open_shop;

import com.melsanex.shopping.R;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.SetupShop;
import com.melsanex.shopping.mvp.presenter.activity.my.open_shop.SetupShopPresenter;
import com.melsanex.shopping.mvp.view.activity.my.open_shop.SetupShopView;

public class SetupShopActivity extends OpenShopBaseActivity<SetupShopPresenter> implements SetupShopView {

    public SetupShopActivity() {
        super(R.string.setup_shop_title, R.layout.activity_shop_text);
    }

    @Override
    protected SetupShopPresenter createPresenter() {
        return new SetupShopPresenter(this);
    }

    @Override
    protected void initData() {
        // Without a network only a toast appears, and the text stays as the layout left it.
        isNetWorkConnected(() -> mPresenter.setupShop(mToken));
    }

    @Override
    public void success(SetupShop shop) {
        // Argument order follows setup_shop_figures: store name, goods count, order count, today's
        // sales, total sales.
        mTvShopText.setText(getString(R.string.setup_shop_figures, shop.getStore_name(), shop.getGoods_count(),
                shop.getOrder_count(), shop.getToday_sales(), shop.getTotal_sales()));
    }
}
