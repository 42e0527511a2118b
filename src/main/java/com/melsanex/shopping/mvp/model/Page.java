package com.melsanex.shopping.mvp.model;

import java.util.List;

/** One page of a list as the server answers it. */
public class Page<T> {
    private List<T> list_data;
    private int curr_page;
    private int total_page;

    public List<T> getList_data() {
        return list_data;
    }

    public int getCurr_page() {
        return curr_page;
    }

    public int getTotal_page() {
        return total_page;
    }
}
