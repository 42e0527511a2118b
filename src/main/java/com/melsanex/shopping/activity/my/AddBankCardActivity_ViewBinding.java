/*
 * Binds AddBankCardActivity's title, four text inputs and submit button, and routes submit and
 * back taps to onViewClicked(View), which branches on the view's id. unbind nulls the fields and
 * detaches both listeners, and it may be called only once.
 */
package com.melsanex.shopping.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsanex.shopping.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {

  private AddBankCardActivity target;

  private View viewAddBankCardAdd;

  private View viewBack;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // The decor view is the root for every lookup, so the activity's content view must be set
    // before this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtAddBankCardName = Utils.findRequiredViewAsType(source, R.id.et_add_bank_card_name, "field 'mEtAddBankCardName'", EditText.class);
    target.mEtAddBankCardMobile = Utils.findRequiredViewAsType(source, R.id.et_add_bank_card_mobile, "field 'mEtAddBankCardMobile'", EditText.class);
    target.mEtAddBankCardNo = Utils.findRequiredViewAsType(source, R.id.et_add_bank_card_no, "field 'mEtAddBankCardNo'", EditText.class);
    target.mEtAddBankCard = Utils.findRequiredViewAsType(source, R.id.et_add_bank_card, "field 'mEtAddBankCard'", EditText.class);
    // The submit button is both a field and a click source, so it is looked up once and then cast
    // to Button.
    view = Utils.findRequiredView(source, R.id.btn_add_bank_card_add, "field 'mBtnAddBankCardAdd' and method 'onViewClicked'");
    target.mBtnAddBankCardAdd = Utils.castView(view, R.id.btn_add_bank_card_add, "field 'mBtnAddBankCardAdd'", Button.class);
    viewAddBankCardAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_back has no activity field; viewBack keeps it only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
    // Reading target and then nulling it means a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtAddBankCardName = null;
    target.mEtAddBankCardMobile = null;
    target.mEtAddBankCardNo = null;
    target.mEtAddBankCard = null;
    target.mBtnAddBankCardAdd = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    viewAddBankCardAdd.setOnClickListener(null);
    viewAddBankCardAdd = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
