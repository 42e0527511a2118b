/*
 * Creates a shop coupon. The allowed face values are first loaded into a spinner. The button then
 * collects six text fields and the selected value and sends them through AddCouponPresenter. On
 * success it toasts, returns RESULT_OK and finishes.
 */
package com.melsanex.shopping.activity.my.open_shop;

import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.melsanex.shopping.R;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.CouponMoney;
import com.melsanex.shopping.mvp.presenter.activity.my.open_shop.AddCouponPresenter;
import com.melsanex.shopping.mvp.view.activity.my.open_shop.AddCouponView;

import java.util.ArrayList;
import java.util.List;

public class AddCouponActivity extends OpenShopBaseActivity<AddCouponPresenter> implements AddCouponView {

    @BindView(R.id.sp_coupon_price)
    Spinner mSpCouponPrice;
    /**
     * ButterKnife fills the list in the order of these ids, and onViewClicked depends on it: 0 is
     * the title, 1 start, 2 end, 3 total, 4 point and 5 description.
     */
    @BindViews({R.id.et_coupon_title, R.id.et_coupon_start, R.id.et_coupon_end, R.id.et_coupon_total,
            R.id.et_coupon_point, R.id.et_coupon_description})
    List<EditText> mEtCoupon;

    public AddCouponActivity() {
        super(R.string.coupon_manage_add, R.layout.activity_add_coupon);
    }

    @Override
    protected AddCouponPresenter createPresenter() {
        return new AddCouponPresenter(this);
    }

    @Override
    protected void initData() {
        isNetWorkConnected(() -> mPresenter.couponMoneyList(mToken));
    }

    @Override
    public void couponMoneySuccess(List<CouponMoney> list) {
        List<String> prices = new ArrayList<>();
        // Only the price strings are kept, and the spinner lists them in the order the server sent
        // them.
        for (CouponMoney money : list) prices.add(money.getVoucher_price());
        mSpCouponPrice.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, prices));
    }

    @OnClick(R.id.btn_add_coupon)
    public void onViewClicked() {
        // The trimmed values are copied into an array that the lambda below captures. Only the
        // title is checked, so the other five may be empty.
        String[] v = new String[6];
        for (int i = 0; i < 6; i++) v[i] = mEtCoupon.get(i).getText().toString().trim();
        if (TextUtils.isEmpty(v[0])) {
            toast(R.string.toast_add_coupon_title_empty);
            return;
        }
        // getSelectedItem returns null when the spinner has no items, for example before
        // couponMoneySuccess arrives or after an empty list, and that null is passed as the price.
        isNetWorkConnected(() -> mPresenter.addCoupon(mToken, v[0], (String) mSpCouponPrice.getSelectedItem(),
                v[1], v[2], v[3], v[4], v[5]));
    }

    @Override
    public void success(Object o) {
        toast(R.string.toast_add_coupon_success);
        setResult(RESULT_OK);
        finish();
    }
}
