/*
 * Gson model of one user's profile, which UserDetailPresenter.userDetail hands to
 * UserDetailView.success.
 */
package com.melsanex.shopping.mvp.model.activity.connection;

public class UserDetail {
    private String member_name;
    private String member_avatar;
    private String member_mobile;
    private String note_name;
    // 1 online
    private int online;

    public String getMember_name() {
        return member_name;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getMember_mobile() {
        return member_mobile;
    }

    /**
     * The name that UserDetailPresenter.modifyNoteName changes; the view then gets the sent value
     * through noteNameSuccess.
     */
    public String getNote_name() {
        return note_name;
    }

    public int getOnline() {
        return online;
    }
}
