package com.melsanex.shopping.mvp.model.activity.my.open_shop;

import java.util.List;

public class CustomManage {
    private List<ListDataBean> list_data;
    private int curr_page;
    private int total_page;

    public List<ListDataBean> getList_data() {
        return list_data;
    }

    public int getCurr_page() {
        return curr_page;
    }

    public int getTotal_page() {
        return total_page;
    }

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
