/*
 * Handles a single category's edit screen. It pages through the products in that category, applies
 * a status change to products and renames the category. It reuses CommodityManageView, so results
 * arrive through that view's success, batchOperationSuccess and commodityDetailOperationSuccess
 * callbacks rather than a view of its own.
 */
package com.melsanex.shopping.mvp.presenter.activity.my.open_shop;

import com.melsanex.shopping.R;
import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.CommodityManage;
import com.melsanex.shopping.mvp.view.activity.my.open_shop.CommodityManageView;

public class CommodityEditClassifyPresenter extends BasePresenter<CommodityManageView> {

    public CommodityEditClassifyPresenter(CommodityManageView view) {
        super(view);
    }

    /**
     * 分类商品列表
     */
    public void editClassify(String user_token,String gc_name, Integer gc_id,Integer page) {
        e("--- CommodityEditClassifyActivity --- 商品分类列表获取开始");
        mApi.commodityClassify(user_token,gc_name,gc_id,page)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<CommodityManage>(getStr(R.string.load_commodity_classify)) {
                    @Override
                    public void next(CommodityManage data) {
                        e("--- CommodityEditClassifyActivity --- 商品分类列表获取成功");
                        mView.success(data);
                    }
                });
    }

    public void classifyOperation(String user_token, String goods_id, Integer status, String batch, final int position) {
        e("--- CommodityEditClassifyActivity --- 商品分类编辑开始");
        // This reuses the product-manage edit endpoint and fills its last two arguments with null.
        // goods_id, status and batch are sent exactly as given.
        mApi.commodityManageDetailEdit(user_token, goods_id, status, batch, null, null).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Object>() {
                    @Override
                    public void next(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        e("--- CommodityEditClassifyActivity --- 商品分类编辑成功");
                        // Only the captured position goes back, with null as the second argument,
                        // because nothing from the reply is kept.
                        mView.batchOperationSuccess(position, null);
                    }
                });
    }

    public void classifyNameModify(String user_token, final String gc_name, String gc_id) {
        e("--- CommodityEditClassifyActivity --- 开始保存商品分类名称,分类名称是 ---> " + gc_name);
        // This is the same endpoint as CommodityClassifyPresenter.commodityClassifyAdd, but with
        // gc_id set, which is what makes it a rename of an existing category rather than an
        // addition.
        mApi.commodityClassifyAdd(user_token, gc_name, gc_id)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Object>(getStr(R.string.load_commodity_classify_modify)) {
                    @Override
                    public void next(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        e("--- CommodityEditClassifyActivity --- 保存商品分类名称成功");
                        mView.commodityDetailOperationSuccess();
                    }
                });
    }
}
