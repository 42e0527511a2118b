/*
 * Loads a user's profile, sends a friend request and changes the note name, each through RxHelper
 * with the token and member id passed in. Each method logs its start, then on success logs again
 * and calls the matching UserDetailView callback. The last argument to RxHelper is a string
 * resource read through getStr.
 */
package com.melsanex.shopping.mvp.presenter.activity.connection;

import com.melsanex.shopping.R;
import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.mvp.view.activity.connection.UserDetailView;

public class UserDetailPresenter extends BasePresenter<UserDetailView> {

    public UserDetailPresenter(UserDetailView view) {
        super(view);
    }

    public void userDetail(String token, String memberId) {
        e("--- UserDetailActivity --- 开始获取用户详情,用户ID是 ---> " + memberId);
        RxHelper.handleObservable(mApi.userDetail(token, memberId), userDetail -> {
            e("--- UserDetailActivity --- 获取用户详情成功");
            mView.success(userDetail);
        }, getStr(R.string.load_user_detail));
    }

    public void addFriend(String token, String memberId) {
        e("--- UserDetailActivity --- 开始添加好友,用户ID是 ---> " + memberId);
        // handleCompleted yields no value, so addFriendSuccess takes no arguments.
        RxHelper.handleCompleted(mApi.addFriend(token, memberId), () -> {
            e("--- UserDetailActivity --- 添加好友成功");
            mView.addFriendSuccess();
        }, getStr(R.string.load_add_friend));
    }

    /**
     * noteName is captured by the lambda, so the view receives the name that was sent and not one
     * echoed by the server.
     */
    public void modifyNoteName(String token, String memberId, final String noteName) {
        e("--- UserDetailActivity --- 开始修改备注名,备注名是 ---> " + noteName);
        RxHelper.handleCompleted(mApi.modifyNoteName(token, memberId, noteName), () -> {
            e("--- UserDetailActivity --- 修改备注名成功");
            mView.noteNameSuccess(noteName);
        }, getStr(R.string.load_note_name));
    }
}
