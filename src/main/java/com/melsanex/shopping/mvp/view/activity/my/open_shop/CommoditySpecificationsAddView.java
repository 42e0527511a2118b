/*
 * Callbacks for adding specifications: success takes an Object, and specListSuccess receives the
 * GoodsSpecBean list from CommodityEditDetail.
 */
package com.melsanex.shopping.mvp.view.activity.my.open_shop;

import com.melsanex.shopping.mvp.model.activity.my.open_shop.CommodityEditDetail;
import com.melsanex.shopping.mvp.view.CommonView;

import java.util.List;

public interface CommoditySpecificationsAddView extends CommonView<Object> {
    void specListSuccess(List<CommodityEditDetail.GoodsSpecBean> specs);
}
