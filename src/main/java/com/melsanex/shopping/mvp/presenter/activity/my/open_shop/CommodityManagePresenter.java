/*
 * Loads and changes a shop's commodities for the management screen: a paged list, batch operations
 * on selected ids, the category list, one commodity's edit detail, and a detail edit. Each method
 * sends one request through mApi, passes it through RxHelper.handleResult(), and reports to the
 * view from its observer. Requests whose response body is not used report success in onComplete
 * instead of next. Only the category request keeps state between callbacks, in classifyReceived,
 * and it also switches RxHelper's loading flag for that one request.
 */
package com.melsanex.shopping.mvp.presenter.activity.my.open_shop;

import com.melsanex.shopping.R;
import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.CommodityClassify;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.CommodityEditDetail;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.CommodityManage;
import com.melsanex.shopping.mvp.view.activity.my.open_shop.CommodityManageView;

import java.util.List;

public class CommodityManagePresenter extends BasePresenter<CommodityManageView> {
    public CommodityManagePresenter(CommodityManageView view) {
        super(view);
    }

    /**
     * Cleared before each category request and set in next, so onComplete can tell a stream that
     * finished without a list from one that delivered one.
     */
    private boolean classifyReceived;   //是否已经收到服务器返回的分类列表

    /**
     * 商品管理
     */
    public void commodityManage(String api_token, Integer p, Integer limit, Integer status, Integer type, String key, Integer sorting, int page) {
        // All eight arguments go to the request unchanged, and the whole CommodityManage result
        // goes to mView.success from next.
        e("--- CommodityManageActivity --- 开始获取商品列表");
        mApi.commodityManage(api_token, p, limit, status, type, key, sorting, page)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<CommodityManage>(getStr(R.string.load_commodity_manage)) {
                    @Override
                    public void next(CommodityManage result) {
                        e("--- CommodityManageActivity --- 商品列表获取成功");
                        mView.success(result);
                    }
                });
    }

    /**
     * 批量上架、下架、删除
     */
    public void commodityOperation(String api_token, String ids, Integer type, Integer mark) {
        // mark has two roles: it is the string resource id turned into the observer's text by
        // getStr, and on completion it picks the success toast id. Example: if mark equals
        // R.string.load_commodity_batch_manage_delete, the view gets
        // batchOperationSuccess(R.string.toast_commodity_batch_manage_delete_success, ids). A mark
        // that matches none of the three sends no callback. Only type is sent to the server.
        e("--- CommodityManageActivity --- 开始执行商品操作");
        mApi.batchOperation(api_token, ids, type)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Object>(getStr(mark)) {
                    // The batch response body is not used, so completion is the success signal;
                    // under the RxJava contract onComplete never follows onError, so no toast is
                    // chosen for a failed request.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        e("--- CommodityManageActivity --- 执行商品操作成功");
                        // The Integer mark is unboxed for each comparison with an int resource id,
                        // and ids is passed back unchanged with the chosen toast.
                        if (mark == R.string.load_commodity_batch_manage_delete)
                            mView.batchOperationSuccess(R.string.toast_commodity_batch_manage_delete_success, ids);
                        else if (mark == R.string.load_commodity_batch_manage_ground)
                            mView.batchOperationSuccess(R.string.toast_commodity_batch_manage_ground_success, ids);
                        else if (mark == R.string.load_commodity_batch_manage_under)
                            mView.batchOperationSuccess(R.string.toast_commodity_batch_manage_undercarriage_success, ids);
                    }

                    // Left empty because the batch result payload is discarded.
                    @Override
                    public void next(Object result) {

                    }
                });
    }

    /**
     * 获取商品所属分类列表
     */
    public void commodityClassify(String api_token, boolean isShowLoading) {
        e("--- CommodityAddActivity --- 开始获取商品所属分类列表 ");
        // The flag is set before subscribing and set back to true once a list, an empty
        // completion or an error arrives. Passing false therefore affects this request only.
        RxHelper.setIsShowLoading(isShowLoading);
        // Cleared before subscribing, so a true value left over from an earlier request cannot
        // hide an empty response.
        classifyReceived = false;
        mApi.commodityClassifyList(api_token)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<List<CommodityClassify>>(getStr(R.string.load_commodity_manage_screen)) {
                    @Override
                    public void next(List<CommodityClassify> result) {
                        // Set before the view is called, so the onComplete that follows does not
                        // report a second, null result.
                        classifyReceived = true;
                        e("--- CommodityAddActivity --- 获取商品所属分类列表成功");
                        mView.commodityClassifySuccess(result);
                        RxHelper.setIsShowLoading(true);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Example: the stream completes with no list, classifyReceived stays
                        // false, and the view gets commodityClassifySuccess(null) and the loading
                        // flag goes back to true. After a list has arrived this branch is skipped,
                        // so the view is called once.
                        if (!classifyReceived) {
                            mView.commodityClassifySuccess(null);
                            RxHelper.setIsShowLoading(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The superclass handles the error first; the view gets no category
                        // callback for a failed request, and only the loading flag is restored.
                        super.onError(e);
                        RxHelper.setIsShowLoading(true);
                    }
                });
    }

    /**
     * 商品编辑获取数据
     */
    public void commodityEditDetail(String api_token, String id) {
        // Uses MyObserver's no-argument constructor, unlike the list, batch and category requests,
        // which pass a getStr text. The detail object goes straight to mView.commodityEditDetail.
        e("--- CommodityAddActivity --- 商品编辑获取详情开始");
        mApi.commodityEditDetail(api_token, id)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<CommodityEditDetail>() {
                    @Override
                    public void next(CommodityEditDetail result) {
                        e("--- CommodityAddActivity --- 商品编辑获取详情成功");
                        mView.commodityEditDetail(result);
                    }
                });
    }
    /**
     * 商品管理详情修改
     */
    public void commodityDetailOperation(String api_token, String id, Integer type, String price, Integer inventory, Integer mark) {
        // Here mark is sent to the server as a request field and is not a string resource id as in
        // commodityOperation. The price goes as a String and the inventory as an Integer. Success
        // reaches the view through onComplete, with no data.
        e("--- CommodityManageDetailActivity --- 商品管理详情修改开始");
        mApi.commodityManageDetailEdit(api_token, id, type, price, inventory, mark)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Object>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        e("--- CommodityManageDetailActivity --- 商品管理详情修改成功");
                        mView.commodityDetailOperationSuccess();
                    }

                    @Override
                    public void next(Object result) {

                    }
                });
    }

}
