/*
 * Callbacks for adding and editing goods: success takes an Object, the classify list and the edit
 * detail arrive separately, and deletes and saves report ids back.
 */
package com.melsanex.shopping.mvp.view.activity.my.open_shop;

import com.melsanex.shopping.mvp.model.activity.my.open_shop.CommodityClassify;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.CommodityEditDetail;
import com.melsanex.shopping.mvp.view.CommonView;

import java.util.List;

public interface CommodityAddView extends CommonView<Object> {
    void commodityClassifySuccess(List<CommodityClassify> list);

    void commodityEditDetail(CommodityEditDetail detail);

    /**
     * Both values are ints: the deleted image's id and its list position.
     */
    void commodityDeleteSuccess(int goodsImageId, int position);

    void commodityAddOrEditSuccess(String goodsCommonId);
}
