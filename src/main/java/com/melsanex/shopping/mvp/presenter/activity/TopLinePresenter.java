/*
 * Fetches a paged list of posts and the banner shown with them for a given type, passing each
 * result to the attached TopLineView. The two requests are independent of each other. The post
 * list is fetched with a loading text, while the banner request has none.
 */
package com.melsanex.shopping.mvp.presenter.activity;

import com.melsanex.shopping.R;
import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.bean.BannerItem;
import com.melsanex.shopping.mvp.model.activity.TopLine;
import com.melsanex.shopping.mvp.view.activity.TopLineView;

public class TopLinePresenter extends BasePresenter<TopLineView> {
    public TopLinePresenter(TopLineView view) {
        super(view);
    }

    /**
     *
     * 帖子列表
     * @param curpage 页码
     * @param type    类型
     */
    public void tieZi(Integer curpage, Integer type) {
        e("--- TopLineBaseFragment --- 帖子列表开始获取 ");
        mApi.tieZi(curpage, type).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<TopLine>(getStr(R.string.load_top_line_tie_zi)) {
            @Override
            public void next(TopLine topLine) {
                e("--- TopLineBaseFragment --- 帖子列表获取成功");
                mView.success(topLine);
            }
        });
    }

    /**
     * 帖子顶部轮播图
     *
     * @param type 类型
     */
    public void tieZiTopBanner(Integer type) {
        e("--- TopLineBaseFragment --- 帖子顶部轮播图开始获取");
        // Only getList_data() of the emitted BannerItem reaches the view, not the wrapper object
        // itself.
        mApi.tieZiTopBanner(type).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<BannerItem>() {
            @Override
            public void next(BannerItem bannerItem) {
                e("--- TopLineBaseFragment --- 帖子顶部轮播图获取成功");
                mView.tieZiTopBanner(bannerItem.getList_data());
            }
        });

    }
}
