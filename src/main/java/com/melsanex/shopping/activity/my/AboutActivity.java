/*
 * Shows an about screen: it sets the title, asks a WebPresenter for about data and, when the
 * presenter calls back aboutSuccess, loads two images from the returned URLs with Glide. The base
 * class supplies mPresenter and isNetWorkConnected, and the request is handed to
 * isNetWorkConnected as a callback rather than made directly. Of the two Web1View callbacks, only
 * aboutSuccess changes the screen.
 */
package com.melsanex.shopping.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melsanex.shopping.R;
import com.melsanex.shopping.base.BaseActivity;
import com.melsanex.shopping.mvp.model.activity.Web;
import com.melsanex.shopping.mvp.model.activity.my.About;
import com.melsanex.shopping.mvp.presenter.activity.WebPresenter;
import com.melsanex.shopping.mvp.view.activity.Web1View;
import com.melsanex.shopping.widget.RoundImageView;

public class AboutActivity extends BaseActivity<WebPresenter> implements Web1View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_about_binary_code)
    ImageView mIvAboutBinaryCode;
    @BindView(R.id.riv_logo)
    RoundImageView mRivLogo;

    @Override
    protected WebPresenter createPresenter() {
        return new WebPresenter(this);
    }

    private void requestAbout(){
        mPresenter.about();
    }

    @Override
    protected void initData() {
        isNetWorkConnected(() -> requestAbout());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText(R.string.about_title);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void success(Web message) {

    }

    @Override
    public void aboutSuccess(About about) {
        // The image view is made visible before the load starts, so it shows the placeholder while
        // fetching and the error image if the load fails.
        mIvAboutBinaryCode.setVisibility(View.VISIBLE);
        // Both option sets skip the disk cache but keep the memory cache, so each image is fetched
        // again unless it is still in memory; they differ only in their placeholder and error
        // images.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false);
        RequestOptions codeOptions = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.error_img)
                .placeholder(R.mipmap.load_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false);
        // about.getUrl() must not be null here, or this line throws before either image loads.
        Glide.with(this).load(about.getUrl().getLogo()).apply(options).into(mRivLogo);
        Glide.with(this).load(about.getUrl().getErweima()).apply(codeOptions).into(mIvAboutBinaryCode);
    }
}
