/*
 * Lists the shop's coupons page by page, with a delete action on each row and a button to add one.
 * The list reloads from page 1 on every resume, so a coupon created in AddCouponActivity appears
 * on return. The "more" button requests the page after the one that RecyclerViewUtils.showPage
 * last reported.
 */
package com.melsanex.shopping.activity.my.open_shop;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsanex.shopping.R;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.CouponManage;
import com.melsanex.shopping.mvp.presenter.activity.my.open_shop.CouponManagePresenter;
import com.melsanex.shopping.mvp.view.activity.my.open_shop.CouponManageView;
import com.melsanex.shopping.utils.RecyclerViewUtils;

public class CouponManageActivity extends OpenShopBaseActivity<CouponManagePresenter> implements CouponManageView {

    @BindView(R.id.rv_coupon)
    RecyclerView mRvCoupon;
    @BindView(R.id.btn_coupon_more)
    Button mBtnCouponMore;

    /**
     * The page number that showPage returned for the last response; "more" asks for mPage + 1.
     */
    private int mPage;
    private BaseQuickAdapter<CouponManage.ListDataBean, BaseViewHolder> mAdapter;

    public CouponManageActivity() {
        super(R.string.coupon_manage_title, R.layout.activity_coupon_manage);
    }

    @Override
    protected CouponManagePresenter createPresenter() {
        return new CouponManagePresenter(this);
    }

    @Override
    protected void initData() {
        mAdapter = new BaseQuickAdapter<CouponManage.ListDataBean, BaseViewHolder>(R.layout.item_shop_text, null) {
            @Override
            protected void convert(BaseViewHolder helper, CouponManage.ListDataBean item) {
                helper.setText(R.id.tv_item_text, item.getVoucher_t_title() + "  ¥" + item.getVoucher_t_price())
                        .setText(R.id.tv_item_action, R.string.coupon_manage_delete)
                        .addOnClickListener(R.id.tv_item_action);
            }
        };
        // Reads the item's id at click time; the row is removed only when deleteCouponSuccess
        // reports that id back.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> isNetWorkConnected(() ->
                mPresenter.deleteCoupon(mToken, mAdapter.getItem(position).getVoucher_t_id())));
        RecyclerViewUtils.init(mRvCoupon, mAdapter, new LinearLayoutManager(this));
    }

    // Also shows a coupon added meanwhile.
    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first start, because onResume follows onCreate, so initData does not load
        // anything itself.
        load(1);
    }

    private void load(int page) {
        isNetWorkConnected(() -> mPresenter.couponManage(mToken, page));
    }

    @OnClick({R.id.btn_coupon_add, R.id.btn_coupon_more})
    public void onViewClicked(View view) {
        if (view == mBtnCouponMore) load(mPage + 1);
        else startActivity(new Intent(this, AddCouponActivity.class));
    }

    @Override
    public void success(CouponManage coupons) {
        mPage = RecyclerViewUtils.showPage(mAdapter, coupons, mBtnCouponMore);
    }

    @Override
    public void deleteCouponSuccess(String id) {
        // Walks backwards so that each removal does not shift the rows still to be checked. Every
        // row with the id is removed, and an unknown id changes nothing; with ids [a,b,a],
        // deleting a removes index 2 and then index 0.
        for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
            if (id.equals(mAdapter.getData().get(i).getVoucher_t_id())) mAdapter.remove(i);
        }
    }
}
