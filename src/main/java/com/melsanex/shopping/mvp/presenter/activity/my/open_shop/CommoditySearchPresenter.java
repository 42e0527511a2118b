/*
 * Runs a keyword commodity search for one page and hands the result to the search view. The
 * request goes through mApi and RxHelper.handleResult(), and an observer built with the
 * load_commodity_search text passes the CommodityManage result to mView.success. The commodity
 * list uses the same model type.
 */
package com.melsanex.shopping.mvp.presenter.activity.my.open_shop;

import com.melsanex.shopping.R;
import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.CommodityManage;
import com.melsanex.shopping.mvp.view.activity.my.open_shop.CommoditySearchView;

public class CommoditySearchPresenter extends BasePresenter<CommoditySearchView> {
    public CommoditySearchPresenter(CommoditySearchView view) {
        super(view);
    }

    /**
     * 商品搜索
     */
    public void commoditySearch(String api_token, String key, Integer page) {
        // The key is joined into the log text as given; by Java string concatenation a null key is
        // logged as "null".
        e("--- CommoditySearchActivity --- 开启商品搜索,搜索关键字是 ---> " + key);
        mApi.commoditySearch(api_token,key,page)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<CommodityManage>(getStr(R.string.load_commodity_search)) {
                    @Override
                    public void next(CommodityManage result) {
                        e("--- CommoditySearchActivity --- 商品搜索成功");
                        // The whole result object goes to the view unchanged.
                        mView.success(result);
                    }
                });
    }
}
