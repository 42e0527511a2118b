/*
 * Transaction screen callbacks: the order summary through success, and a bill's amount, time and
 * description through billDetailSuccess.
 */
package com.melsanex.shopping.mvp.view.activity.my;

import com.melsanex.shopping.mvp.model.activity.my.TransactionDetail;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.BillDetail;
import com.melsanex.shopping.mvp.view.CommonView;

public interface TransactionDetailView extends CommonView<TransactionDetail> {
    void billDetailSuccess(BillDetail billDetail);
}
