/*
 * Supports the screen for adding specifications: it reads a commodity's current specifications and
 * submits new ones. The list comes from the same edit-detail request that CommodityManagePresenter
 * uses, and only its goods_spec part is passed on. The add request sends a prebuilt okhttp
 * RequestBody through an API object from APIRetrofit.getApiWithoutSign() instead of the inherited
 * mApi, and success is reported on completion.
 */
package com.melsanex.shopping.mvp.presenter.activity.my.open_shop;

import com.melsanex.shopping.R;
import com.melsanex.shopping.api.APIRetrofit;
import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.CommodityEditDetail;
import com.melsanex.shopping.mvp.view.activity.my.open_shop.CommoditySpecificationsAddView;

import okhttp3.RequestBody;

public class CommoditySpecificationsAddPresenter extends BasePresenter<CommoditySpecificationsAddView> {
    public CommoditySpecificationsAddPresenter(CommoditySpecificationsAddView view) {
        super(view);
    }

    /**
     * 获取商品规格列表
     */
    public void commoditySpecList(String api_token, String id) {
        e("--- CommoditySpecificationsAddActivity --- 开始获取商品规格列表");
        mApi.commodityEditDetail(api_token, id)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<CommodityEditDetail>() {
                    @Override
                    public void next(CommodityEditDetail result) {
                        e("--- CommoditySpecificationsAddActivity --- 获取商品规格列表成功");
                        // Only the specification part of the detail reaches the view, and the rest
                        // of CommodityEditDetail is dropped.
                        mView.specListSuccess(result.getGoods_spec());
                    }
                });
    }

    /**
     * 添加商品规格
     */
    public void addCommoditySpecifications(RequestBody body) {
        e("--- CommoditySpecificationsAddActivity --- 开始添加商品规格");
        // The caller builds the whole request body, and this method adds no token or id of its
        // own.
        APIRetrofit.getApiWithoutSign().addCommoditySpecifications(body)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Object>(getStr(R.string.load_commodity_add_specifications)) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The response body is ignored, so the view's success callback gets null
                        // and completion alone means the specifications were added.
                        mView.success(null);
                        e("--- CommoditySpecificationsAddActivity --- 添加商品规格成功");
                    }

                    @Override
                    public void next(Object result) {

                    }
                });
    }
}
