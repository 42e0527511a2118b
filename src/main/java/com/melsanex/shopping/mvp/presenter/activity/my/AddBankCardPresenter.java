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
            RxHelper.handleObservable(mApi.addBankCard(token, bankCardNo, bankName, name, mobile), reply -> {
                e("--- AddBankCardActivity --- 添加银行卡成功");
                mView.success(reply);
            }, getStr(R.string.load_add_bank_card));
        } else {
            e("--- AddBankCardActivity --- 开始修改银行卡");
            RxHelper.handleCompleted(mApi.modifyBankCard(token, bankCardNo, bankName, name, mobile), () -> {
                e("--- AddBankCardActivity --- 修改银行卡成功");
                mView.success(null);
            }, getStr(R.string.load_add_bank_card));
        }
    }
}
