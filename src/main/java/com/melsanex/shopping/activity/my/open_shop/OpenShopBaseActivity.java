/*
 * Shared base for the open-shop screens: passes the title and layout ids up and binds the optional
 * shop text view.
 */
package com.melsanex.shopping.activity.my.open_shop;

import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.melsanex.shopping.R;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.base.TitleBaseActivity;

/** The open-shop screens: tv_shop_text where the layout has one. */
abstract class OpenShopBaseActivity<P extends BasePresenter> extends TitleBaseActivity<P> {

    /**
     * Optional bind: a layout without this view leaves the field null.
     */
    @Nullable
    @BindView(R.id.tv_shop_text)
    TextView mTvShopText;

    OpenShopBaseActivity(int title, int layout) {
        super(title, layout);
    }
}
