/*
 * Fetches the QR code information for one shop id and passes the ShopBinaryCode result unchanged
 * to mView.success. The request goes through mApi and RxHelper.handleResult() with an observer
 * that has no loading text.
 */
package com.melsanex.shopping.mvp.presenter.activity.my.open_shop;

import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.ShopBinaryCode;
import com.melsanex.shopping.mvp.view.activity.my.open_shop.ShopBinaryCodeView;

public class ShopBinaryCodePresenter extends BasePresenter<ShopBinaryCodeView> {
    public ShopBinaryCodePresenter(ShopBinaryCodeView view) {
        super(view);
    }

    /**
     * 获取店铺二维码信息
     */
    public void binaryCode(String id) {
        e("--- ShopBinaryCodeActivity --- 开始获取店铺二维码信息,店铺ID是 ---> "+id);
        // Unlike every other mApi request in these presenters, this one sends no api_token, only
        // the shop id.
        mApi.shopBinaryCode(id)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<ShopBinaryCode>() {
                    @Override
                    public void next(ShopBinaryCode result) {
                        e("--- ShopBinaryCodeActivity --- 获取店铺二维码信息成功");
                        mView.success(result);
                    }
                });
    }
}
