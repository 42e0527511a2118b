/*
 * Callbacks that deliver a TopLine through success and the banner item list through
 * tieZiTopBanner.
 */
package com.melsanex.shopping.mvp.view.activity;

import com.melsanex.shopping.bean.BannerItem;
import com.melsanex.shopping.mvp.model.activity.TopLine;
import com.melsanex.shopping.mvp.view.CommonView;

import java.util.List;

public interface TopLineView extends CommonView<TopLine> {
    void tieZiTopBanner(List<BannerItem.ListDataBean> banners);
}
