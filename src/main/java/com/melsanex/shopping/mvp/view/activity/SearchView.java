/*
 * Search screen callbacks: success receives a Search, and hotSearch receives a HotSearch.
 */
package com.melsanex.shopping.mvp.view.activity;

import com.melsanex.shopping.bean.inter.activity.HotSearch;
import com.melsanex.shopping.mvp.model.Search;
import com.melsanex.shopping.mvp.view.CommonView;

public interface SearchView extends CommonView<Search> {
    void hotSearch(HotSearch hotSearch);
}
