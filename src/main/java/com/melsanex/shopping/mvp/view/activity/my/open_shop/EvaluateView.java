/*
 * Delivers the evaluation item list itself through success, plus a no-argument success for
 * explanations.
 */
package com.melsanex.shopping.mvp.view.activity.my.open_shop;

import com.melsanex.shopping.mvp.model.activity.my.open_shop.Evaluate;
import com.melsanex.shopping.mvp.view.CommonView;

import java.util.List;

public interface EvaluateView extends CommonView<List<Evaluate.ListDataBean>> {
    void evaluateExplainSuccess();
}
