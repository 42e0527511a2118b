/*
 * Drives the withdraw screen by fetching the user's bank card and then submitting a withdrawal.
 * The bankCardLoaded field links bankCard's next and onComplete, so a stream that completes
 * without a card still produces one view callback.
 */
package com.melsanex.shopping.mvp.presenter.activity.my;

import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.mvp.model.activity.my.Withdraw;
import com.melsanex.shopping.mvp.view.activity.my.WithdrawView;

public class WithdrawPresenter extends BasePresenter<WithdrawView> {

    /**
     * This flag is shared across calls and is true only after a card has arrived in the current
     * bankCard request.
     */
    private boolean bankCardLoaded = false;

    public WithdrawPresenter(WithdrawView view) {
        super(view);
    }


    public void bankCard(String user_token) {
        e("--- WithdrawActivity --- 银行卡信息开始获取");
        // It is reset first so that a card from an earlier request cannot suppress this request's
        // null callback. For example, if the stream completes without emitting, next never runs,
        // the flag stays false, and onComplete sends success(null).
        bankCardLoaded = false;
        mApi.bankCard(user_token)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Withdraw>() {
                    @Override
                    public void next(Withdraw data) {
                        bankCardLoaded = true;
                        e("--- WithdrawActivity --- 银行卡信息获取成功");
                        mView.success(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (!bankCardLoaded) {
                            mView.success(null);
                        }
                    }
                });
    }

    /**
     * money is captured by the observer and echoed to withDrawSuccess. The reply body is ignored,
     * and success is signalled only from onComplete.
     */
    public void withDraw(String user_token, final String money, String password, Integer id, String bankName, String bankCode) {
        e("--- WithdrawActivity --- 开始提现");
        mApi.withDraw(user_token, money, password, id, bankName, bankCode)
                .compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Object>() {
                    @Override
                    public void next(Object o) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        e("--- WithdrawActivity --- 提现成功");
                        mView.withDrawSuccess(money);
                    }
                });
    }
}
