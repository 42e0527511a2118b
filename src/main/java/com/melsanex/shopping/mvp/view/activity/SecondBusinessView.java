/*
 * Callback set with only success, which receives a SecondShopList.
 */
package com.melsanex.shopping.mvp.view.activity;

import com.melsanex.shopping.bean.inter.fragment.SecondShopList;
import com.melsanex.shopping.mvp.view.CommonView;

public interface SecondBusinessView extends CommonView<SecondShopList> {
}
