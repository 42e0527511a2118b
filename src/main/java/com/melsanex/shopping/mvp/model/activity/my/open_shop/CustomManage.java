/*
 * A Page of customers, each with a member_name and member_mobile string; CustomManageView receives
 * it through success, with paging fields from Page.
 */
package com.melsanex.shopping.mvp.model.activity.my.open_shop;

import com.melsanex.shopping.mvp.model.Page;

public class CustomManage extends Page<CustomManage.ListDataBean> {
    public static class ListDataBean {
        private String member_name;
        private String member_mobile;

        public String getMember_name() {
            return member_name;
        }

        public String getMember_mobile() {
            return member_mobile;
        }
    }
}
