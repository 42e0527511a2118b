/*
 * Loads the data for the open-shop home screen and passes the SetupShop result unchanged to
 * mView.success. The request takes only the token and uses an observer built without a loading
 * text.
 */
package com.melsanex.shopping.mvp.presenter.activity.my.open_shop;

import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.SetupShop;
import com.melsanex.shopping.mvp.view.activity.my.open_shop.SetupShopView;

public class SetupShopPresenter extends BasePresenter<SetupShopView> {
    public SetupShopPresenter(SetupShopView view) {
        super(view);
    }

    /**
     * 我要开店首页数据
     */
    public void setupShop(String api_token) {
        e("--- SetupShopActivity --- 我要开店首页数据开始获取");
        // Only the token is sent; there is no paging or filter argument.
        mApi.setupShop(api_token)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<SetupShop>() {
                    @Override
                    public void next(SetupShop result) {
                        e("--- SetupShopActivity --- 我要开店首页数据获取成功");
                        mView.success(result);
                    }
                });
    }
}
