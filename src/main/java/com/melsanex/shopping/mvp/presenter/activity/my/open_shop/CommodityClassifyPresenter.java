/*
 * Manages a shop's product categories by listing, adding and deleting them. Listing delivers the
 * category list to success. Adding and deleting ignore the reply body and report only from
 * onComplete, which leaves the view to bring its own list up to date.
 */
package com.melsanex.shopping.mvp.presenter.activity.my.open_shop;

import com.melsanex.shopping.R;
import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.CommodityClassify;
import com.melsanex.shopping.mvp.view.activity.my.open_shop.CommodityClassifyView;

import java.util.List;

public class CommodityClassifyPresenter extends BasePresenter<CommodityClassifyView> {

    public CommodityClassifyPresenter(CommodityClassifyView view) {
        super(view);
    }

    public void commodityClassify(String user_token) {
        e("--- CommodityClassifyActivity --- 开始获取商品分类列表");
        mApi.commodityClassifyList(user_token).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<List<CommodityClassify>>(getStr(R.string.load_commodity_classify)) {
                    @Override
                    public void next(List<CommodityClassify> data) {
                        e("--- CommodityClassifyActivity --- 获取商品分类列表成功");
                        mView.success(data);
                    }
                });
    }

    public void commodityClassifyAdd(String user_token, final String gc_name) {
        e("--- CommodityClassifyActivity --- 开始添加商品分类,分类名称是 ---> " + gc_name);
        // The third argument, null here, is the category id.
        // CommodityEditClassifyPresenter.classifyNameModify calls this same endpoint with an id,
        // so one call serves both adding and renaming, told apart only by whether the id is given.
        mApi.commodityClassifyAdd(user_token, gc_name, null)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Object>(getStr(R.string.load_commodity_classify_add)) {
                    @Override
                    public void next(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        e("--- CommodityClassifyActivity --- 添加商品分类成功");
                        mView.commodityClassifyAddSuccess();
                    }
                });
    }

    /**
     * gc_id is captured by the observer and passed to commodityClassifyDeleteSuccess, so the view
     * knows which entry went away.
     */
    public void commodityClassifyDelete(String user_token, final String gc_id) {
        e("--- CommodityClassifyActivity --- 开始删除商品分类");
        mApi.commodityClassifyDelete(user_token, gc_id)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Object>(getStr(R.string.load_commodity_classify_delete)) {
                    @Override
                    public void next(Object o) {

                    }

                    // Success is signalled only on completion. The empty next means any reply
                    // payload is dropped.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        e("--- CommodityClassifyActivity --- 删除商品分类成功");
                        mView.commodityClassifyDeleteSuccess(gc_id);
                    }
                });
    }
}
