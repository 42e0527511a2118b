/*
 * Shows a form to add or modify a bank card. initData picks the mode from the launching intent: a
 * non-empty "bank_card_name" extra prefills all four inputs and labels the button for modifying,
 * and anything else means add mode. Submitting checks the four inputs in order and stops at the
 * first failure. It then passes the values and the mode to the presenter, whose success callback
 * either opens WithdrawActivity or returns the card details to the caller.
 */
package com.melsanex.shopping.activity.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsanex.shopping.R;
import com.melsanex.shopping.api.Constants;
import com.melsanex.shopping.base.BaseActivity;
import com.melsanex.shopping.mvp.presenter.activity.my.AddBankCardPresenter;
import com.melsanex.shopping.mvp.view.CommonView;
import com.melsanex.shopping.utils.StringUtils;

public class AddBankCardActivity extends BaseActivity<AddBankCardPresenter> implements CommonView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_add_bank_card_name)
    EditText mEtAddBankCardName;
    @BindView(R.id.et_add_bank_card_mobile)
    EditText mEtAddBankCardMobile;
    @BindView(R.id.et_add_bank_card)
    EditText mEtAddBankCard;
    @BindView(R.id.btn_add_bank_card_add)
    Button mBtnAddBankCardAdd;
    @BindView(R.id.et_add_bank_card_no)
    EditText mEtAddBankCardNo;

    /**
     * Set only in initData and sent with each submit; it stays false if getIntent returned null.
     */
    private boolean isAddMode;

    /**
     * These four strings hold the latest values from the intent or the form, and success forwards
     * them; a submit that fails validation may already have overwritten some of them.
     */
    private String bankCardName;

    private String bankCardMobile;

    private String bankCardNo;

    private String bankName;

    @Override
    protected AddBankCardPresenter createPresenter() {
        return new AddBankCardPresenter(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            bankCardName = intent.getStringExtra("bank_card_name");
            // Missing or empty name means add mode, so a launch with no extras gets null, the add
            // label and isAddMode true.
            if (TextUtils.isEmpty(bankCardName)) {
                mBtnAddBankCardAdd.setText(R.string.add_bank_card_add);
                isAddMode = true;
            } else {
                mBtnAddBankCardAdd.setText(R.string.add_bank_card_modify);
                isAddMode = false;
                mEtAddBankCardName.setText(bankCardName);
                bankCardMobile = intent.getStringExtra("bank_card_mobile");
                mEtAddBankCardMobile.setText(bankCardMobile);
                bankCardNo = intent.getStringExtra("bank_card_no");
                mEtAddBankCardNo.setText(bankCardNo);
                bankName = intent.getStringExtra("bank_card_bank_name");
                mEtAddBankCard.setText(bankName);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText(R.string.add_bank_card_title);
    }

    @Override
    public void success(Object message) {
        Intent intent = new Intent(this, WithdrawActivity.class);
        intent.putExtra("bank_card_name",bankCardName);
        intent.putExtra("bank_card_mobile",bankCardMobile);
        intent.putExtra("bank_card_no",bankCardNo);
        intent.putExtra("bank_card_bank_name",bankName);
        intent.putExtra("withdraw_type", Constants.NUM_2);
        // The branch follows whether the presenter passed a non-null message, not isAddMode:
        // non-null starts WithdrawActivity with withdraw_type NUM_2, and null hands the intent
        // back as the result.
        if (message != null) {
            toast(R.string.toast_add_bank_card_success);
            startActivity(intent);
        } else {
            toast(R.string.toast_modify_bank_card_success);
            setResult(RESULT_OK,intent);
        }
        // Both branches close the form.
        finish();
    }

    @OnClick({R.id.iv_back, R.id.btn_add_bank_card_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_add_bank_card_add:
                // Trimming makes whitespace-only input count as empty, so "  " becomes "" and
                // shows the name-empty toast.
                bankCardName = mEtAddBankCardName.getText().toString().trim();
                if (TextUtils.isEmpty(bankCardName)) {
                    toast(R.string.toast_add_bank_card_card_name_empty);
                    return;
                }
                bankCardMobile = mEtAddBankCardMobile.getText().toString().trim();
                // On a failed check this method returns with no toast of its own.
                if (!StringUtils.checkMobile(bankCardMobile)) {
                    return;
                }
                bankCardNo = mEtAddBankCardNo.getText().toString().trim();
                if (TextUtils.isEmpty(bankCardNo)) {
                    toast(R.string.toast_add_bank_card_card_no_empty);
                    return;
                }
                bankName = mEtAddBankCard.getText().toString().trim();
                if (TextUtils.isEmpty(bankName)) {
                    toast(R.string.toast_add_bank_card_bank_name_empty);
                    return;
                }
                isNetWorkConnected(() -> submitAddBankCard());
                break;
        }
    }

    private void submitAddBankCard() {
        // The argument order is card number, bank name, holder name, mobile, which differs from
        // the order of the form fields.
        mPresenter.addBankCard(mToken, bankCardNo, bankName, bankCardName, bankCardMobile, isAddMode);
    }
}
