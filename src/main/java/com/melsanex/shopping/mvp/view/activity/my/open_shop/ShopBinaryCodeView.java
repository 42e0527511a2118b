/*
 * Delivers the store name and code in a ShopBinaryCode through success.
 */
package com.melsanex.shopping.mvp.view.activity.my.open_shop;

import com.melsanex.shopping.mvp.model.activity.my.open_shop.ShopBinaryCode;
import com.melsanex.shopping.mvp.view.CommonView;

public interface ShopBinaryCodeView extends CommonView<ShopBinaryCode> {
}
