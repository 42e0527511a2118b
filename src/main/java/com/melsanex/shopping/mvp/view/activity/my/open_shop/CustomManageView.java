/*
 * Delivers a CustomManage page of customers through success only.
 */
package com.melsanex.shopping.mvp.view.activity.my.open_shop;

import com.melsanex.shopping.mvp.model.activity.my.open_shop.CustomManage;
import com.melsanex.shopping.mvp.view.CommonView;

public interface CustomManageView extends CommonView<CustomManage> {
}
