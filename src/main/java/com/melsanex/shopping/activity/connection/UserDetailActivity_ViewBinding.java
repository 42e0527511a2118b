/*
 * Wires a UserDetailActivity's views to its fields and routes clicks on five of them to the
 * activity's onViewClicked(View). The two-argument constructor looks up each view by resource id
 * under a given root view. It stores the typed view on the activity and, for clickable views,
 * installs a DebouncingOnClickListener that forwards the clicked view. unbind then clears those
 * activity fields and detaches every listener it installed, and it may be called only once,
 * because a second call throws.
 */
package com.melsanex.shopping.activity.connection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsanex.shopping.R;
import com.melsanex.shopping.widget.SelectableRoundedImageView;

public class UserDetailActivity_ViewBinding implements Unbinder {

  private UserDetailActivity target;

  /**
   * The five View fields keep each clickable view so unbind can remove its listener; btn_left
   * needs one of its own because the activity has no field for it.
   */
  private View viewBtnRight;

  private View viewContactPhone;

  private View viewAddFriend;

  private View viewNoteName;

  private View viewBtnLeft;

  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    // The decor view is the root of the whole window, so every lookup searches the full layout;
    // the activity's content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.mTvConnectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvConnectionTitle'", TextView.class);
    // This view is both a field and a click source, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onViewClicked'");
    target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", Button.class);
    viewBtnRight = view;
    // The debouncing listener ignores further clicks until its reset is posted to the main thread,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAcIvUserPortrait = Utils.findRequiredViewAsType(source, R.id.ac_iv_user_portrait, "field 'mAcIvUserPortrait'", SelectableRoundedImageView.class);
    target.mContactTop = Utils.findRequiredViewAsType(source, R.id.contact_top, "field 'mContactTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contact_phone, "field 'mContactPhone' and method 'onViewClicked'");
    target.mContactPhone = Utils.castView(view, R.id.contact_phone, "field 'mContactPhone'", TextView.class);
    viewContactPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mContactBelow = Utils.findRequiredViewAsType(source, R.id.contact_below, "field 'mContactBelow'", TextView.class);
    target.mUserOnlineStatus = Utils.findRequiredViewAsType(source, R.id.user_online_status, "field 'mUserOnlineStatus'", TextView.class);
    target.mAcLlChatButtonGroup = Utils.findRequiredViewAsType(source, R.id.ac_ll_chat_button_group, "field 'mAcLlChatButtonGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_bt_add_friend, "field 'mBtnAddFriend' and method 'onViewClicked'");
    target.mBtnAddFriend = Utils.castView(view, R.id.ac_bt_add_friend, "field 'mBtnAddFriend'", Button.class);
    viewAddFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_ll_note_name, "field 'mLlSettingRemark' and method 'onViewClicked'");
    target.mLlSettingRemark = Utils.castView(view, R.id.ac_ll_note_name, "field 'mLlSettingRemark'", LinearLayout.class);
    viewNoteName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_left only gets a click handler; the activity tells it apart from the other four by the
    // id of the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    viewBtnLeft = view;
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
    UserDetailActivity target = this.target;
    // Reading target and then nulling it makes unbind single-use: the second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are all null, so any later use of them fails.
    target.mTvConnectionTitle = null;
    target.mBtnRight = null;
    target.mAcIvUserPortrait = null;
    target.mContactTop = null;
    target.mContactPhone = null;
    target.mContactBelow = null;
    target.mUserOnlineStatus = null;
    target.mAcLlChatButtonGroup = null;
    target.mBtnAddFriend = null;
    target.mLlSettingRemark = null;

    // The anonymous listeners capture target, so removing them stops the views from holding a
    // reference to the activity.
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
    viewContactPhone.setOnClickListener(null);
    viewContactPhone = null;
    viewAddFriend.setOnClickListener(null);
    viewAddFriend = null;
    viewNoteName.setOnClickListener(null);
    viewNoteName = null;
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
  }
}
