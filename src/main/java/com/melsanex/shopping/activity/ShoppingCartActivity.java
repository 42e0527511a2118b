/*
 * Loads the cart through ShopCartPresenter and flattens its store groups into one RecyclerView
 * list of line maps. It also keeps a set of checked cart ids that survives rebinding. Each row is
 * the server's own goods map, which show() annotates with its store name and its group and line
 * indices. Those indices let count changes be written back into mGroups and let deletions find
 * their group. Every presenter success updates mGroups first and then calls show() to rebuild the
 * whole list.
 */
package com.melsanex.shopping.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsanex.shopping.R;
import com.melsanex.shopping.base.TitleBaseActivity;
import com.melsanex.shopping.mvp.presenter.activity.ShopCartPresenter;
import com.melsanex.shopping.mvp.view.activity.ShopCartView;
import com.melsanex.shopping.utils.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The cart as the server groups it by store; a row is a line with its group "index" and "position".
 */
public class ShoppingCartActivity extends TitleBaseActivity<ShopCartPresenter> implements ShopCartView {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.btn_list)
    Button mBtnList;

    /**
     * Checked cart ids, unique and in the order they were checked; they outlive show() because
     * each bind reads the checkbox state from here rather than from the row.
     */
    private final Set<String> mChosen = new LinkedHashSet<>();
    /**
     * Server groups, each a map with "store_name" and a "goods" list; null until success() runs.
     */
    private List<Map<String, Object>> mGroups;
    private BaseQuickAdapter<Map<String, Object>, BaseViewHolder> mAdapter;

    public ShoppingCartActivity() {
        super(R.string.shop_cart_title, R.layout.activity_list);
    }

    @Override
    protected ShopCartPresenter createPresenter() {
        return new ShopCartPresenter(this);
    }

    @Override
    protected void initData() {
        mBtnList.setText(R.string.shop_cart_settle);
        mAdapter = new BaseQuickAdapter<Map<String, Object>, BaseViewHolder>(R.layout.item_shop_cart, null) {
            @Override
            protected void convert(BaseViewHolder helper, Map<String, Object> line) {
                String cartId = (String) line.get("cart_id");
                CheckBox box = helper.getView(R.id.cb_shop_cart);
                // Rows are recycled, so the checked state has to be set from mChosen on every
                // bind, or a reused view would keep another line's tick.
                box.setChecked(mChosen.contains(cartId));
                box.setOnClickListener(view -> {
                    // Toggles the id: remove returns false when the id was absent, and in that
                    // case it is added.
                    if (!mChosen.remove(cartId)) mChosen.add(cartId);
                });
                helper.setText(R.id.cb_shop_cart, line.get("store_name") + " " + line.get("goods_name") + " ¥" + line.get("goods_price"))
                        .setText(R.id.tv_shop_cart_count, (String) line.get("goods_num"))
                        .addOnClickListener(R.id.tv_shop_cart_minus)
                        .addOnClickListener(R.id.tv_shop_cart_plus)
                        .addOnClickListener(R.id.tv_item_action);
            }
        };
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Map<String, Object> line = mAdapter.getItem(position);
            String cartId = (String) line.get("cart_id");
            // The new count is computed for every child click: plus adds 1, while minus and the
            // delete action subtract 1, so "3" becomes "4" or "2". A goods_num that is not numeric
            // throws NumberFormatException here.
            String number = String.valueOf(Integer.parseInt((String) line.get("goods_num"))
                    + (view.getId() == R.id.tv_shop_cart_plus ? 1 : -1));
            isNetWorkConnected(() -> {
                // Delete passes the adapter position so its callback can find the row again; a
                // count change passes the group index and line position that show() stored in the
                // row.
                if (view.getId() == R.id.tv_item_action) mPresenter.deleteShopCart(mToken, cartId, position);
                else mPresenter.modifyShopCartCount(mToken, cartId, number, (int) line.get("index"), (int) line.get("position"));
            });
        });
        RecyclerViewUtils.init(mRvList, mAdapter, new LinearLayoutManager(this));
        isNetWorkConnected(() -> mPresenter.shopCart(this, mToken));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> goods(int index) {
        return (List<Map<String, Object>>) mGroups.get(index).get("goods");
    }

    private void show() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < mGroups.size(); i++) {
            // goods(i) is the live list, so the puts below annotate the server maps in place. The
            // indices are recomputed on every show(), so they stay correct after a removal shifts
            // lines; for example, groups A:[x,y] and B:[z] give rows x(0,0), y(0,1), z(1,0).
            for (int j = 0; j < goods(i).size(); j++) {
                Map<String, Object> line = goods(i).get(j);
                line.put("store_name", mGroups.get(i).get("store_name"));
                line.put("index", i);
                line.put("position", j);
                rows.add(line);
            }
        }
        mAdapter.setNewData(rows);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void success(Object cart) {
        mGroups = (List<Map<String, Object>>) cart;
        show();
    }

    @Override
    public void modifyShopCartCountSuccess(String number, int index, int position) {
        // The map written here is the same object as the adapter row, so the rebuilt list shows
        // the confirmed count.
        goods(index).get(position).put("goods_num", number);
        show();
    }

    @Override
    public void deleteShopCartSuccess(int position, String cartId) {
        // Finds the row by the position captured at click time, removes its map from the group
        // named by its stored "index", then drops its id so a deleted line no longer counts as
        // checked.
        Map<String, Object> line = mAdapter.getItem(position);
        goods((int) line.get("index")).remove(line);
        mChosen.remove(cartId);
        show();
    }
}
