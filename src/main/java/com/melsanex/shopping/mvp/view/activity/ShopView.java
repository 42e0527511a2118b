/*
 * Shop callbacks: success gets a Shop, plus the collected state and a Shop with its gcId.
 */
package com.melsanex.shopping.mvp.view.activity;

import com.melsanex.shopping.bean.inter.activity.Shop;
import com.melsanex.shopping.mvp.view.CommonView;

public interface ShopView extends CommonView<Shop> {
    void shopCollection(boolean collected);

    void allCommodityOrNew(Shop shop, String gcId);
}
