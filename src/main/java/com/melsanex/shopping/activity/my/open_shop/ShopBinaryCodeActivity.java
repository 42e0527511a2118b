/*
 * Shows a shop's name and code image for the store id passed in the intent. initData requests them
 * without a token. success writes the name into tv_shop_text, reveals the image view and loads the
 * image from the returned code value through GlideUtils.
 */
package com.melsanex.shopping.activity.my.open_shop;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.melsanex.shopping.R;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.ShopBinaryCode;
import com.melsanex.shopping.mvp.presenter.activity.my.open_shop.ShopBinaryCodePresenter;
import com.melsanex.shopping.mvp.view.activity.my.open_shop.ShopBinaryCodeView;
import com.melsanex.shopping.utils.GlideUtils;

public class ShopBinaryCodeActivity extends OpenShopBaseActivity<ShopBinaryCodePresenter> implements ShopBinaryCodeView {

    @BindView(R.id.iv_shop_code)
    ImageView mIvShopCode;

    public ShopBinaryCodeActivity() {
        super(R.string.shop_binary_code_title, R.layout.activity_shop_text);
    }

    @Override
    protected ShopBinaryCodePresenter createPresenter() {
        return new ShopBinaryCodePresenter(this);
    }

    @Override
    protected void initData() {
        // If the store_id extra is missing, getStringExtra yields null here.
        isNetWorkConnected(() -> mPresenter.binaryCode(getIntent().getStringExtra("store_id")));
    }

    @Override
    public void success(ShopBinaryCode code) {
        mTvShopText.setText(code.getStore_name());
        // The image view is made visible only once a reply arrives.
        mIvShopCode.setVisibility(View.VISIBLE);
        GlideUtils.load(this, code.getCode(), mIvShopCode);
    }
}
