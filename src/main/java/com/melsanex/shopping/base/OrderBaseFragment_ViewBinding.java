/*
 * Puts the fragment's list, refresh layout and empty view into its fields by id, failing at once
 * through Utils.findRequiredViewAsType if a view is missing or has another type. unbind clears the
 * same three fields and may run only once.
 */
package com.melsanex.shopping.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsanex.shopping.R;

public class OrderBaseFragment_ViewBinding implements Unbinder {
  private OrderBaseFragment target;

  @UiThread
  public OrderBaseFragment_ViewBinding(OrderBaseFragment target, View source) {
    this.target = target;

    target.mRvOrderFragment = Utils.findRequiredViewAsType(source, R.id.rv_order_fragment, "field 'mRvOrderFragment'", RecyclerView.class);
    target.mSrlOrder = Utils.findRequiredViewAsType(source, R.id.srl_order, "field 'mSrlOrder'", SmartRefreshLayout.class);
    target.mLlPublishEmpty = Utils.findRequiredViewAsType(source, R.id.ll_publish_empty, "field 'mLlPublishEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBaseFragment target = this.target;
    // Clearing target is what makes a second unbind throw instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrderFragment = null;
    target.mSrlOrder = null;
    target.mLlPublishEmpty = null;
  }
}
