package com.melsanex.shopping.mvp.presenter.activity.my;

import com.melsanex.shopping.R;
import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.mvp.view.CommonView;

/**
 * Adds or modifies the bank card. The view gets the server's reply after an add and null after a
 * modify, which is how AddBankCardActivity tells the two apart.
 */
public class AddBankCardPresenter extends BasePresenter<CommonView> {

    public AddBankCardPresenter(CommonView view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public void addBankCard(String token, String bankCardNo, String bankName, String name, String mobile, boolean isAddMode) {
        if (isAddMode) {
            e("--- AddBankCardActivity --- 开始添加银行卡");
            mApi.addBankCard(token, bankCardNo, bankName, name, mobile).compose(RxHelper.handleResult())
                    .subscribe(new RxHelper.MyObserver<Object>(getStr(R.string.load_add_bank_card)) {
                        @Override
                        public void next(Object reply) {
                            e("--- AddBankCardActivity --- 添加银行卡成功");
                            mView.success(reply);
                        }
                    });
        } else {
            e("--- AddBankCardActivity --- 开始修改银行卡");
            mApi.modifyBankCard(token, bankCardNo, bankName, name, mobile).compose(RxHelper.handleResult())
                    .subscribe(new RxHelper.MyObserver<Object>(getStr(R.string.load_add_bank_card)) {
                        @Override
                        public void next(Object o) {
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            e("--- AddBankCardActivity --- 修改银行卡成功");
                            mView.success(null);
                        }
                    });
        }
    }
}
