/*
 * Supports creating and editing a product. It loads the category list, fetches an existing
 * product's details for editing, deletes single images and submits the finished product. Each
 * result goes to its own CommodityAddView callback. The image-delete call hands caller-supplied
 * values back, and the submit call returns the new product id, so the view can update itself.
 */
package com.melsanex.shopping.mvp.presenter.activity.my.open_shop;

import com.melsanex.shopping.api.APIRetrofit;
import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.CommodityClassify;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.CommodityEditDetail;
import com.melsanex.shopping.mvp.view.activity.my.open_shop.CommodityAddView;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CommodityAddPresenter extends BasePresenter<CommodityAddView> {

    public CommodityAddPresenter(CommodityAddView view) {
        super(view);
    }

    public void commodityClassify(String user_token) {
        e("--- CommodityAddActivity --- 开始获取商品所属分类列表 ");
        mApi.commodityClassifyList(user_token).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<List<CommodityClassify>>() {
                    @Override
                    public void next(List<CommodityClassify> data) {
                        e("--- CommodityAddActivity --- 获取商品所属分类列表成功");
                        mView.commodityClassifySuccess(data);
                    }
                });
    }

    /*商品编辑获取详情*/
    public void commodityEditDetail(String user_token, String goods_id) {
        e("--- CommodityAddActivity --- 商品编辑获取详情开始");
        mApi.commodityEditDetail(user_token, goods_id).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<CommodityEditDetail>() {
                    @Override
                    public void next(CommodityEditDetail data) {
                        e("--- CommodityAddActivity --- 商品编辑获取详情成功");
                        mView.commodityEditDetail(data);
                    }
                });
    }

    /*商品编辑删除图片*/
    public void commodityImgDelete(String user_token, String goods_id, final int goods_image_id, String goods_image_name, final int deleteImgPosition) {
        e("--- CommodityAddActivity --- 商品编辑删除图片开始");
        mApi.commodityImgDelete(user_token, goods_id, goods_image_id, goods_image_name).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Object>() {
                    @Override
                    public void next(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                        e("--- CommodityAddActivity --- 商品编辑删除图片成功");
                        mView.commodityDeleteSuccess(goods_image_id, deleteImgPosition);
                    }
                });
    }

    /*商品添加或编辑*/
    public void commodityAddOrEdit(String loadingText, RequestBody body) {
        // This call goes through the instance from APIRetrofit.getApiWithoutSign rather than the
        // inherited mApi that every other method here uses.
        APIRetrofit.getApiWithoutSign().commodityAddOrEdit(body).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Map<String, String>>(loadingText) {
                    @Override
                    public void next(Map<String, String> data) {
                        // Only the "goods_commonid" entry is used. Map.get yields null if the
                        // reply lacks that key, and that null reaches the view.
                        mView.commodityAddOrEditSuccess(data.get("goods_commonid"));
                    }
                });
    }
}
