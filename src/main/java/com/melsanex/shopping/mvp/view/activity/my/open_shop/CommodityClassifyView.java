/*
 * Classify callbacks: success receives the full CommodityClassify list, add success carries
 * nothing, and delete success carries the removed gcId.
 */
package com.melsanex.shopping.mvp.view.activity.my.open_shop;

import com.melsanex.shopping.mvp.model.activity.my.open_shop.CommodityClassify;
import com.melsanex.shopping.mvp.view.CommonView;

import java.util.List;

public interface CommodityClassifyView extends CommonView<List<CommodityClassify>> {
    void commodityClassifyAddSuccess();

    void commodityClassifyDeleteSuccess(String gcId);
}
