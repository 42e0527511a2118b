/*
 * Fetches the shop income summary for the token and passes the Income result unchanged to
 * mView.success. It is a single request through mApi.setupShopIncome with RxHelper.handleResult()
 * and an observer built without a loading text.
 */
package com.melsanex.shopping.mvp.presenter.activity.my.open_shop;

import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.Income;
import com.melsanex.shopping.mvp.view.activity.my.open_shop.IncomeView;

public class IncomePresenter extends BasePresenter<IncomeView> {
    public IncomePresenter(IncomeView view) {
        super(view);
    }

    /**
     * 开店收入
     */
    public void income(String api_token) {
        e("--- IncomeActivity --- 开始获取开店收入相关信息");
        mApi.setupShopIncome(api_token)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Income>() {
                    @Override
                    public void next(Income result) {
                        e("--- IncomeActivity --- 获取开店收入相关信息成功");
                        mView.success(result);
                    }
                });
    }
}
