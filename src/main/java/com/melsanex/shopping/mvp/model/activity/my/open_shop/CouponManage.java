package com.melsanex.shopping.mvp.model.activity.my.open_shop;

import java.util.List;

public class CouponManage {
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
        private String voucher_t_id;
        private String voucher_t_title;
        private String voucher_t_price;

        public String getVoucher_t_id() {
            return voucher_t_id;
        }

        public String getVoucher_t_title() {
            return voucher_t_title;
        }

        public String getVoucher_t_price() {
            return voucher_t_price;
        }
    }
}
