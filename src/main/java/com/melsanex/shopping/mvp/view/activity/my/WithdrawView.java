/*
 * Withdraw callbacks: the bank card through success, and the withdrawn money as a string.
 */
package com.melsanex.shopping.mvp.view.activity.my;

import com.melsanex.shopping.mvp.model.activity.my.Withdraw;
import com.melsanex.shopping.mvp.view.CommonView;

public interface WithdrawView extends CommonView<Withdraw> {
    void withDrawSuccess(String money);
}
