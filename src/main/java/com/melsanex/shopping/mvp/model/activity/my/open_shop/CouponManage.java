/*
 * A Page of vouchers: list_data, curr_page and total_page come from Page, and each ListDataBean
 * holds a voucher's id, title and price as strings. CouponManageView receives it through success.
 */
package com.melsanex.shopping.mvp.model.activity.my.open_shop;

import com.melsanex.shopping.mvp.model.Page;

public class CouponManage extends Page<CouponManage.ListDataBean> {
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
