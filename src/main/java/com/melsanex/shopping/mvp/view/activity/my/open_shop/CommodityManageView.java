/*
 * Callbacks for goods management: the goods through success, batch results as an int plus the
 * affected ids, the classify list, an edit detail, and a detail operation success with no
 * arguments. Because the int means different things per caller, an implementation must know which
 * presenter called it.
 */
package com.melsanex.shopping.mvp.view.activity.my.open_shop;

import com.melsanex.shopping.mvp.model.activity.my.open_shop.CommodityClassify;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.CommodityEditDetail;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.CommodityManage;
import com.melsanex.shopping.mvp.view.CommonView;

import java.util.List;

public interface CommodityManageView extends CommonView<CommodityManage> {
    // value: a toast string res (batch operation), or the row position (CommodityEditClassifyPresenter)
    void batchOperationSuccess(int value, String ids);

    void commodityClassifySuccess(List<CommodityClassify> list);

    void commodityEditDetail(CommodityEditDetail detail);

    void commodityDetailOperationSuccess();
}
