/*
 * Fetches a page of the shop's customers, filtered by the given sale_flag, key and key_type, and
 * passes the CustomManage result to the view. All six arguments go unchanged to mApi.customManage,
 * and the observer carries the load_customer_manage text.
 */
package com.melsanex.shopping.mvp.presenter.activity.my.open_shop;

import com.melsanex.shopping.R;
import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.CustomManage;
import com.melsanex.shopping.mvp.view.activity.my.open_shop.CustomManageView;

public class CustomManagePresenter extends BasePresenter<CustomManageView> {
    public CustomManagePresenter(CustomManageView view) {
        super(view);
    }

    /**
     * 客户管理
     */
    public void customManage(String api_token, Integer p, Integer limit, Integer sale_flag, String key, Integer key_type) {
        e("--- CustomerManageActivity --- 开始请求客户列表");
        mApi.customManage(api_token, p, limit, sale_flag, key, key_type)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<CustomManage>(getStr(R.string.load_customer_manage)) {
                    @Override
                    public void next(CustomManage result) {
                        e("--- CustomerManageActivity --- 客户列表请求成功");
                        // The view receives the whole result object and not a list taken out of
                        // it.
                        mView.success(result);
                    }
                });
    }
}
