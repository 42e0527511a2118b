/*
 * Withdraws money to a bank card. The card comes from the intent's extras when they carry a card
 * number; otherwise it is fetched from the server through WithdrawPresenter. Either way, showCard
 * wraps the card in an Intent that supplies the shown text and can reopen AddBankCardActivity for
 * editing. A null server card reveals the add-card view instead. A withdrawal sends the typed
 * amount and password together with the card id and bank fields.
 */
package com.melsanex.shopping.activity.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsanex.shopping.R;
import com.melsanex.shopping.base.TitleBaseActivity;
import com.melsanex.shopping.mvp.model.activity.my.Withdraw;
import com.melsanex.shopping.mvp.presenter.activity.my.WithdrawPresenter;
import com.melsanex.shopping.mvp.view.activity.my.WithdrawView;
import com.melsanex.shopping.utils.ToastUtils;

public class WithdrawActivity extends TitleBaseActivity<WithdrawPresenter> implements WithdrawView {

    @BindView(R.id.tv_withdraw_card)
    TextView mTvCard;
    @BindView(R.id.tv_withdraw_add_card)
    View mTvAddCard;
    @BindView(R.id.et_withdraw_money)
    TextView mEtMoney;
    @BindView(R.id.et_withdraw_password)
    TextView mEtPassword;

    // The card as AddBankCardActivity's extras; its id is null when it came in extras.
    private Intent mCard;
    /**
     * Stays null until success() receives a server card; an edited card that comes back through
     * onActivityResult keeps the earlier id.
     */
    private Integer mCardId;

    public WithdrawActivity() {
        super(R.string.withdraw_title, R.layout.activity_withdraw);
    }

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    protected void initData() {
        if (getIntent().hasExtra("bank_card_no")) showCard(getIntent());
        else isNetWorkConnected(() -> mPresenter.bankCard(mToken));
    }

    private void showCard(Intent card) {
        // Copies every extra into an explicit intent for AddBankCardActivity, so tapping the card
        // opens the editor prefilled with the same keys.
        mCard = new Intent(this, AddBankCardActivity.class).putExtras(card);
        mTvCard.setText(getString(R.string.withdraw_card, extra("bank_card_bank_name"), extra("bank_card_no"),
                extra("bank_card_name")));
        mTvCard.setVisibility(View.VISIBLE);
    }

    private String extra(String name) {
        // Reads from mCard, so it needs showCard to have run first.
        return mCard.getStringExtra(name);
    }

    @Override
    public void success(Withdraw card) {
        if (card == null) {
            mTvAddCard.setVisibility(View.VISIBLE);
            return;
        }
        mCardId = card.getId();
        // Maps the server fields onto the extra keys that showCard and AddBankCardActivity read,
        // so both card sources follow one path.
        showCard(new Intent().putExtra("bank_card_name", card.getTrue_name())
                .putExtra("bank_card_mobile", card.getMobile())
                .putExtra("bank_card_no", card.getBank_code())
                .putExtra("bank_card_bank_name", card.getBank_name()));
    }

    @Override
    public void withDrawSuccess(String money) {
        ToastUtils.showShortToast(getString(R.string.withdraw_success, money));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return shows the returned card; a cancelled editor leaves the current
        // card in place.
        if (resultCode == RESULT_OK) showCard(data);
    }

    @OnClick({R.id.tv_withdraw_card, R.id.tv_withdraw_add_card, R.id.btn_withdraw})
    public void onViewClicked(View view) {
        String money = mEtMoney.getText().toString().trim();
        // Views are compared by reference with the bound fields; any other click reaching this
        // method is the withdraw button.
        if (view == mTvCard) {
            startActivityForResult(mCard, 1);
        } else if (view == mTvAddCard) {
            // AddBankCardActivity opens a new withdraw screen with the added card.
            startActivity(new Intent(this, AddBankCardActivity.class));
            // Closing this screen leaves only the withdraw screen that AddBankCardActivity opens.
            finish();
        } else if (TextUtils.isEmpty(money)) {
            toast(R.string.toast_money_empty);
        } else {
            // The amount is trimmed but the password is sent as typed; only an empty amount is
            // rejected before the request.
            isNetWorkConnected(() -> mPresenter.withDraw(mToken, money, mEtPassword.getText().toString(),
                    mCardId, extra("bank_card_bank_name"), extra("bank_card_no")));
        }
    }
}
