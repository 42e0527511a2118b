package com.melsanex.shopping.utils;

import android.support.v7.widget.RecyclerView;

public class RecyclerViewUtils {

    public static void init(RecyclerView rv, RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager) {
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
    }

    public static void init(RecyclerView rv, RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager,
                            RecyclerView.ItemDecoration decoration) {
        rv.addItemDecoration(decoration);
        init(rv, adapter, manager);
    }
}
