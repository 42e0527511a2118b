/*
 * Shows one member's profile, fetched through UserDetailPresenter using the "member_id" extra. The
 * viewer can dial the shown number, send a friend request, or set a note name in a dialog.
 * success() stores the loaded UserDetail, and showName later reads the member name from it, so
 * noteNameSuccess relies on the profile having loaded first. Every network action is gated by
 * isNetWorkConnected, and results come back through the UserDetailView callbacks.
 */
package com.melsanex.shopping.activity.connection;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsanex.shopping.R;
import com.melsanex.shopping.base.BaseActivity;
import com.melsanex.shopping.mvp.model.activity.connection.UserDetail;
import com.melsanex.shopping.mvp.presenter.activity.connection.UserDetailPresenter;
import com.melsanex.shopping.mvp.view.activity.connection.UserDetailView;
import com.melsanex.shopping.utils.GlideUtils;
import com.melsanex.shopping.widget.SelectableRoundedImageView;

/**
 * Shows the user of the "member_id" extra: dial, add as friend, set a note name.
 */
public class UserDetailActivity extends BaseActivity<UserDetailPresenter> implements UserDetailView {

    @BindView(R.id.tv_title)
    TextView mTvConnectionTitle;
    @BindView(R.id.btn_right)
    Button mBtnRight;
    @BindView(R.id.ac_iv_user_portrait)
    SelectableRoundedImageView mAcIvUserPortrait;
    @BindView(R.id.contact_top)
    TextView mContactTop;
    @BindView(R.id.contact_phone)
    TextView mContactPhone;
    @BindView(R.id.contact_below)
    TextView mContactBelow;
    @BindView(R.id.user_online_status)
    TextView mUserOnlineStatus;
    @BindView(R.id.ac_ll_chat_button_group)
    LinearLayout mAcLlChatButtonGroup;
    @BindView(R.id.ac_bt_add_friend)
    Button mBtnAddFriend;
    @BindView(R.id.ac_ll_note_name)
    LinearLayout mLlSettingRemark;

    /**
     * Read once in initData and reused by every request, so the friend and note-name actions
     * target the same member as the loaded profile.
     */
    private String mMemberId;
    /**
     * Set in success; null until the profile has loaded, and read by showName.
     */
    private UserDetail mUser;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    protected UserDetailPresenter createPresenter() {
        return new UserDetailPresenter(this);
    }

    @Override
    protected void initTitle() {
        mTvConnectionTitle.setText(R.string.user_detail_title);
    }

    @Override
    protected void initData() {
        mMemberId = getIntent().getStringExtra("member_id");
        isNetWorkConnected(() -> mPresenter.userDetail(mToken, mMemberId));
    }

    @Override
    public void success(UserDetail user) {
        mUser = user;
        GlideUtils.load(this, user.getMember_avatar(), mAcIvUserPortrait);
        showName(user.getNote_name());
        mContactPhone.setText(user.getMember_mobile());
        // An online value of 1 shows online; any other value, including 0, shows offline.
        mUserOnlineStatus.setText(user.getOnline() == 1 ? R.string.user_detail_online : R.string.user_detail_offline);
    }

    //备注名在上, 昵称在下
    private void showName(String noteName) {
        // TextUtils.isEmpty treats null and "" alike, so a member without a note name shows the
        // member name alone and hides the second line.
        if (TextUtils.isEmpty(noteName)) {
            mContactTop.setText(mUser.getMember_name());
            mContactBelow.setVisibility(View.GONE);
        } else {
            mContactTop.setText(noteName);
            mContactBelow.setText(getString(R.string.user_detail_nickname, mUser.getMember_name()));
            mContactBelow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addFriendSuccess() {
        toast(R.string.toast_add_friend_success);
    }

    @Override
    public void noteNameSuccess(String noteName) {
        toast(R.string.toast_note_name_success);
        // Shows the name that was just sent rather than fetching the profile again.
        showName(noteName);
    }

    @OnClick({R.id.btn_left, R.id.btn_right, R.id.contact_phone, R.id.ac_bt_add_friend, R.id.ac_ll_note_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.contact_phone:
                // ACTION_DIAL only opens the dialer with the number filled in; it places no call
                // and needs no call permission.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mContactPhone.getText())));
                break;
            case R.id.ac_bt_add_friend:
                isNetWorkConnected(() -> mPresenter.addFriend(mToken, mMemberId));
                break;
            case R.id.ac_ll_note_name:
                // A fresh field is built each time the dialog opens, so it starts empty.
                EditText editText = new EditText(this);
                editText.setId(R.id.et_note_name);
                // The positive button trims the typed text before sending, and an empty result is
                // still sent; if it is accepted, showName falls back to showing the member name
                // alone.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.user_detail_note_name)
                        .setView(editText)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.ok, (dialog, which) -> isNetWorkConnected(() ->
                                mPresenter.modifyNoteName(mToken, mMemberId, editText.getText().toString().trim())))
                        .show();
                break;
        }
    }
}
