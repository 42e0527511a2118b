/*
 * Loads two kinds of record detail: a transaction found by order id and a bill found by pdr_id.
 * Both calls pass the decoded object straight to a separate view callback, so the view decides how
 * each one is shown.
 */
package com.melsanex.shopping.mvp.presenter.activity.my;

import com.melsanex.shopping.R;
import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.mvp.model.activity.my.TransactionDetail;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.BillDetail;
import com.melsanex.shopping.mvp.view.activity.my.TransactionDetailView;

public class TransactionDetailPresenter extends BasePresenter<TransactionDetailView> {

    public TransactionDetailPresenter(TransactionDetailView view) {
        super(view);
    }

    public void transactionDetail(String user_token,Integer order_id) {
        e("--- TransactionDetailActivity --- 交易明细开始获取");
        mApi.transactionDetail(user_token,order_id).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<TransactionDetail>(getStr(R.string.load_transaction_detail)) {
                    @Override
                    public void next(TransactionDetail data) {
                        e("--- TransactionDetailActivity --- 交易明细获取成功");
                        mView.success(data);
                    }
                });
    }

    /**
     * 获取账单明细
     */
    public void billDetail(String user_token, Integer pdr_id) {
        e("--- BillActivity --- 账单明细开始获取");
        mApi.billDetail(user_token, pdr_id)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<BillDetail>() {
                    @Override
                    public void next(BillDetail data) {
                        mView.billDetailSuccess(data);
                    }
                });
    }
}
