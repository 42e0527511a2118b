/*
 * Helpers that wire a RecyclerView and feed paged results into a BaseQuickAdapter. showPage uses
 * the page number to choose between replacing and appending rows, shows or hides a "more" view,
 * and returns the page number it displayed.
 */
package com.melsanex.shopping.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melsanex.shopping.mvp.model.Page;

public class RecyclerViewUtils {

    public static void init(RecyclerView rv, RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager) {
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
    }

    public static void init(RecyclerView rv, RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager,
                            RecyclerView.ItemDecoration decoration) {
        // Each call adds another decoration, so calling this twice on one RecyclerView draws the
        // decoration twice.
        rv.addItemDecoration(decoration);
        init(rv, adapter, manager);
    }

    /** Shows a page: the first replaces the rows, a later one adds to them; more shows while pages are left. */
    public static <T> int showPage(BaseQuickAdapter<T, ?> adapter, Page<T> page, View more) {
        // Page 1 replaces the rows, so a refresh drops the old list. Any other page appends, so
        // pages must arrive in order.
        if (page.getCurr_page() == 1) adapter.setNewData(page.getList_data());
        else adapter.addData(page.getList_data());
        // For example, page 2 of 3 leaves "more" visible, while page 3 of 3 or a total of 0 hides
        // it.
        more.setVisibility(page.getCurr_page() < page.getTotal_page() ? View.VISIBLE : View.GONE);
        return page.getCurr_page();
    }
}
