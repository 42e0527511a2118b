/*
 * Wraps a list_data list of banner items, each an empty ListDataBean.
 */
package com.melsanex.shopping.bean;

import java.util.List;

public class BannerItem {
    private List<ListDataBean> list_data;

    public List<ListDataBean> getList_data() {
        return list_data;
    }

    public static class ListDataBean {
    }
}
