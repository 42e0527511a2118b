/*
 * Loads a store's details and its product lists, and sets or clears the store's favourite status,
 * reporting each result to the attached ShopView. Favouriting and unfavouriting both report
 * through shopCollection: true after a collect completes and false after a cancel completes. The
 * view's favourite flag therefore follows whichever of the two calls finished last.
 */
package com.melsanex.shopping.mvp.presenter.activity;

import com.melsanex.shopping.R;
import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.bean.inter.activity.Shop;
import com.melsanex.shopping.mvp.view.activity.ShopView;

import java.util.List;

public class ShopPresenter extends BasePresenter<ShopView> {
    public ShopPresenter(ShopView view) {
        super(view);
    }

    /**
     * 获取店铺详情
     *
     * @param store_id 店铺id
     */
    public void shopDetail(String store_id, String token, String myLastAreaId) {
        e("开始获取店铺详情,店铺ID是 ---> " + store_id);
        // token and myLastAreaId are sent along with the store id, and the whole Shop object goes
        // to mView.success.
        mApi.shopDetail(store_id, token, myLastAreaId).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Shop>(getStr(R.string.load_shop)) {
            @Override
            public void next(Shop shop) {
                e("获取店铺详情成功");
                mView.success(shop);
            }
        });
    }

    /**
     * 收藏店铺
     *
     * @param token   用户token
     * @param storeId 店铺id
     */
    public void shopCollection(String token, String storeId) {
        e("--- ShopActivity --- 开始收藏店铺,店铺的ID是 ---> " + storeId);
        // The List payload is ignored; the view is told the store is favourited only once the
        // request completes.
        mApi.shopCollection(token, storeId).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<List<Object>>(getStr(R.string.load_shop_collection)) {
            @Override
            public void next(List<Object> objects) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
                e("--- ShopActivity --- 收藏店铺成功");
                mView.shopCollection(true);
            }
        });
    }

    /**
     * 取消收藏店铺
     *
     * @param token         用户token
     * @param favoritesId   店铺ID
     */
    public void shopCancelCollection(String token, String favoritesId) {
        e("--- CommodityDetailActivity --- 店铺取消收藏开始,店铺ID是 ---> " + favoritesId);

        // Cancelling uses the shared cancelCollection endpoint with the literal type "store". It
        // passes the favourites id before the token, the reverse of the argument order in
        // shopCollection.
        mApi.cancelCollection("store",favoritesId, token).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<List<Object>>(getStr(R.string.load_commodity_cancel_collection)) {
            @Override
            public void onComplete() {
                super.onComplete();
                e("--- CommodityDetailActivity --- 店铺取消收藏成功");
                mView.shopCollection(false);

            }

            @Override
            public void next(List<Object> objects) {
            }
        });
    }

    public void otherCommodity(String store_id, String store_area_id, String etype, String gc_id, String keyword, Integer curr_page) {
        e("--- ShopActivity --- 获取商品,店铺的ID是 ---> " + store_id);
        // This observer is given no loading text; gc_id is handed back with the Shop so the view
        // can match the response to the category it asked for.
        mApi.moreShopList(store_id, store_area_id, etype, gc_id, keyword, curr_page).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Shop>() {
            @Override
            public void next(Shop shop) {
                e("--- ShopActivity --- 获取商品成功");
                mView.allCommodityOrNew(shop,gc_id);
            }
        });
    }

}
