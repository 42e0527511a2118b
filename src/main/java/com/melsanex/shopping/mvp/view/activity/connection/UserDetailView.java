/*
 * UserDetailPresenter's callbacks: the profile through success, then addFriendSuccess, and
 * noteNameSuccess with the name that was sent.
 */
package com.melsanex.shopping.mvp.view.activity.connection;

import com.melsanex.shopping.mvp.model.activity.connection.UserDetail;
import com.melsanex.shopping.mvp.view.CommonView;

public interface UserDetailView extends CommonView<UserDetail> {
    void addFriendSuccess();

    void noteNameSuccess(String noteName);
}
