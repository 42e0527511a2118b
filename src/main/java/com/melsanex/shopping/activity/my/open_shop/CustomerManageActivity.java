/*
 * Lists the shop's customers in a recycler view, ten per request, sending the search box text as
 * the key. initData builds the adapter, shows the box and requests page 1. Every text change
 * requests page 1 again, and the button requests the page after mPage. Each reply reaches success,
 * which hands it to RecyclerViewUtils.showPage and keeps the page number that call returns in
 * mPage.
 */
package com.melsanex.shopping.activity.my.open_shop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsanex.shopping.R;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.CustomManage;
import com.melsanex.shopping.mvp.presenter.activity.my.open_shop.CustomManagePresenter;
import com.melsanex.shopping.mvp.view.activity.my.open_shop.CustomManageView;
import com.melsanex.shopping.utils.RecyclerViewUtils;

/** The shop's customers whose names hold the typed key, page by page. */
public class CustomerManageActivity extends OpenShopBaseActivity<CustomManagePresenter> implements CustomManageView {

    @BindView(R.id.et_list)
    EditText mEtList;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.btn_list)
    Button mBtnList;

    /**
     * Page number showPage returned for the last reply. It stays 0 until the first reply arrives,
     * so a tap before then asks for page 1.
     */
    private int mPage;
    private BaseQuickAdapter<CustomManage.ListDataBean, BaseViewHolder> mAdapter;

    public CustomerManageActivity() {
        super(R.string.customer_manage_title, R.layout.activity_list);
    }

    @Override
    protected CustomManagePresenter createPresenter() {
        return new CustomManagePresenter(this);
    }

    @Override
    protected void initData() {
        mAdapter = new BaseQuickAdapter<CustomManage.ListDataBean, BaseViewHolder>(R.layout.item_shop_text, null) {
            @Override
            protected void convert(BaseViewHolder helper, CustomManage.ListDataBean item) {
                // Each row is one line: member name, two spaces, then mobile.
                helper.setText(R.id.tv_item_text, item.getMember_name() + "  " + item.getMember_mobile());
            }
        };
        RecyclerViewUtils.init(mRvList, mAdapter, new LinearLayoutManager(this));
        mBtnList.setText(R.string.load_more);
        mEtList.setVisibility(View.VISIBLE);
        mEtList.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, including clearing the box, restarts from page 1 with the new key.
                load(1);
            }
        });
        load(1);
    }

    private void load(int page) {
        // Page size is fixed at 10, and sale flag and key type are passed as null. With no network
        // only a toast shows and mPage is left as it was.
        isNetWorkConnected(() -> mPresenter.customManage(mToken, page, 10, null, mEtList.getText().toString(), null));
    }

    @OnClick(R.id.btn_list)
    public void onMoreClicked() {
        load(mPage + 1);
    }

    @Override
    public void success(CustomManage customers) {
        mPage = RecyclerViewUtils.showPage(mAdapter, customers, mBtnList);
    }
}
