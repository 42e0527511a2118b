/*
 * Callbacks that deliver a Web title and content through success and an About through
 * aboutSuccess.
 */
package com.melsanex.shopping.mvp.view.activity;

import com.melsanex.shopping.mvp.model.activity.Web;
import com.melsanex.shopping.mvp.model.activity.my.About;
import com.melsanex.shopping.mvp.view.CommonView;

public interface Web1View extends CommonView<Web> {
    void aboutSuccess(About about);
}
