/*
 * Loads the data for a second-level category page near a given location and passes the resulting
 * SecondShopList to the view's success callback. The coordinates are strings and are sent
 * unchanged, together with the first-level category, etype and area id.
 */
package com.melsanex.shopping.mvp.presenter.activity;

import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.bean.inter.fragment.SecondShopList;
import com.melsanex.shopping.mvp.view.activity.SecondBusinessView;

public class SecondBusinessPresenter extends BasePresenter<SecondBusinessView> {
    public SecondBusinessPresenter(SecondBusinessView view) {
        super(view);
    }

    public void getSecondBusiness(String longitude, String latitude, String firstClass, String etype, String areaid) {
        e("--- SecondBusinessActivity --- 二级页面开始获取二级页面数据,一级页面ID是 ---> " + firstClass + ",经度是 ---> " + longitude + ",纬度是 ---> " + latitude);
        // This observer is given no loading text; the log line records only the category and
        // coordinates, not etype or areaid.
        mApi.secondHomePage(longitude, latitude, firstClass, etype, areaid).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<SecondShopList>() {
                    @Override
                    public void next(SecondShopList entity) {
                        e("--- SecondBusinessActivity --- 二级页面获取成功");
                        mView.success(entity);
                    }
                });
    }
}
