/*
 * Wraps list_data of evaluation items; EvaluateView receives the list itself, not this wrapper.
 */
package com.melsanex.shopping.mvp.model.activity.my.open_shop;

import java.util.List;

public class Evaluate {
    private List<ListDataBean> list_data;

    public List<ListDataBean> getList_data() {
        return list_data;
    }

    public static class ListDataBean {
    }
}
