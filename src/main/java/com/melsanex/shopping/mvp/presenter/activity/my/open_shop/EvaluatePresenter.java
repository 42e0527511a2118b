/*
 * Loads the evaluations for one item and posts a reply to an evaluation. The list request unwraps
 * the Evaluate response and gives the view only getList_data(). The reply request ignores the
 * response body and calls evaluateExplainSuccess on completion. Each request has its own loading
 * text resource.
 */
package com.melsanex.shopping.mvp.presenter.activity.my.open_shop;

import com.melsanex.shopping.R;
import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.Evaluate;
import com.melsanex.shopping.mvp.view.activity.my.open_shop.EvaluateView;

public class EvaluatePresenter extends BasePresenter<EvaluateView> {
    public EvaluatePresenter(EvaluateView view) {
        super(view);
    }

    /**
     * 评价列表
     */
    public void evaluateList(String api_token, String id) {
        e("--- LookEvaluateActivity --- 开始获取评价列表数据");
        mApi.evaluateList(api_token, id)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Evaluate>(getStr(R.string.load_evaluate)) {
                    @Override
                    public void next(Evaluate result) {
                        e("--- --- 获取评价列表数据成功");
                        // The view gets the inner list, not the Evaluate wrapper.
                        mView.success(result.getList_data());
                    }
                });
    }

    /**
     * 解释评价
     */
    public void evaluateExplain(String api_token, String id, String content) {
        // content is logged as given and then sent, unchanged, with the evaluation id.
        e("--- LookEvaluateActivity --- 开始解释评价,解释内容是 ---> " + content);
        mApi.evaluateExplain(api_token, id, content)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Object>(getStr(R.string.load_evaluate_explain)) {
                    // Completion is the success signal, since RxJava does not deliver it after an
                    // error; the view gets no data back.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        e("--- --- 解释评价成功");
                        mView.evaluateExplainSuccess();
                    }

                    @Override
                    public void next(Object result) {

                    }
                });
    }
}
