/*
 * Delivers an Income with total and today's income through success.
 */
package com.melsanex.shopping.mvp.view.activity.my.open_shop;

import com.melsanex.shopping.mvp.model.activity.my.open_shop.Income;
import com.melsanex.shopping.mvp.view.CommonView;

public interface IncomeView extends CommonView<Income> {
}
