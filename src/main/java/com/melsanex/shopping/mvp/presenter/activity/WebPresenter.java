/*
 * Loads text content for web pages: an agreement chosen by type, or the about-us entry fetched
 * with the fixed Constants.ABOUT_US_RULE_ID. Agreements go to the view's success callback and the
 * about entry to aboutSuccess. Neither request passes a loading text to its observer.
 */
package com.melsanex.shopping.mvp.presenter.activity;

import com.melsanex.shopping.api.Constants;
import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.mvp.model.activity.Web;
import com.melsanex.shopping.mvp.model.activity.my.About;
import com.melsanex.shopping.mvp.view.activity.Web1View;

public class WebPresenter extends BasePresenter<Web1View> {
    public WebPresenter(Web1View view) {
        super(view);
    }

    /**
     * 协议内容
     * @param type 协议类型
     */
    public void webContent(Integer type){
        mApi.webRule(type).compose(RxHelper.handleResult()).subscribe(new RxHelper.MyObserver<Web>() {
            @Override
            public void next(Web web) {
                mView.success(web);
            }
        });
    }

    /**
     * 关于我们
     */
    public void about(){
        // The id is a constant, so about takes no arguments; changing which entry is shown means
        // changing Constants.ABOUT_US_RULE_ID.
        mApi.about(Constants.ABOUT_US_RULE_ID).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<About>() {
            @Override
            public void next(About about) {
                mView.aboutSuccess(about);
            }
        });
    }
}
