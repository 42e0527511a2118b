/*
 * Fetches the hot search keywords and runs paged product or shop searches, handing each result to
 * the attached SearchView. search and searchShop both deliver a Search through mView.success. The
 * callback therefore does not say which kind of search produced a result, and the view has to
 * track that itself.
 */
package com.melsanex.shopping.mvp.presenter.activity;

import com.melsanex.shopping.R;
import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.bean.inter.activity.HotSearch;
import com.melsanex.shopping.mvp.model.Search;
import com.melsanex.shopping.mvp.view.activity.SearchView;

public class SearchPresenter extends BasePresenter<SearchView> {
    public SearchPresenter(SearchView view) {
        super(view);
    }

    /**
     * 获取热门搜索关键字列表
     */
    public void getHotSearchList() {
        e("--- SearchActivity --- 搜索页面开始获取热门搜索关键字");
        // This observer is given no loading text, unlike the two search calls.
        mApi.hotSearch().compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<HotSearch>() {
                    @Override
                    public void next(HotSearch entity) {
                        e("--- SearchActivity --- 搜索页面获取热门搜索关键字成功");
                        mView.hotSearch(entity);
                    }
                });
    }

    /**
     * 搜索
     */
    public void search(String keyword, Integer teSe, int curr_page, int loadingTextRes, String gcId) {
        e("--- SearchActivity --- 搜索页面开始搜索,搜索关键字是 ---> " + keyword);
        // The caller chooses the loading text through loadingTextRes; keyword, teSe, curr_page and
        // gcId go to the API unchecked.
        mApi.search(keyword, teSe, curr_page, gcId).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Search>(getStr(loadingTextRes)) {
            @Override
            public void next(Search search) {
                e("--- SearchActivity --- 搜索页面搜索成功");
                mView.success(search);
            }
        });
    }

    public void searchShop(String mKeywordStr, int curr_page) {
        e("--- SearchActivity --- 搜索页面开始搜索店铺,搜索关键字是 ---> " + mKeywordStr);
        mApi.searchShop(mKeywordStr, curr_page).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Search>(getStr(R.string.load_search)) {
            @Override
            public void next(Search search) {
                e("--- SearchActivity --- 搜索页面搜索店铺成功");
                mView.success(search);
            }
        });
    }
}
