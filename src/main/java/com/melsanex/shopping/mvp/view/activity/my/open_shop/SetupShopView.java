/*
 * Delivers the SetupShop shop summary through success only.
 */
package com.melsanex.shopping.mvp.view.activity.my.open_shop;

import com.melsanex.shopping.mvp.model.activity.my.open_shop.SetupShop;
import com.melsanex.shopping.mvp.view.CommonView;

public interface SetupShopView extends CommonView<SetupShop> {
}
