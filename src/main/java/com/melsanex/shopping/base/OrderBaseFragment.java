/*
 * Shows a paged list of orders for one order state, where each order shows its goods in a nested
 * list with a footer of action buttons chosen from the order's flags. Subclasses supply the first
 * load through getOrderList() and the reload through cancelOrConfirm(). The page, totalPage and
 * orderStatus fields carry paging state between the refresh and load-more listeners and the
 * presenter's success callback. Footer taps open detail, logistics, review or refund screens, or
 * send cancel, receive and payment requests through OrderPresenter. The OrderView callbacks then
 * toast and call cancelOrConfirm() to reload, and a WE_CHAT_PAY_SUCCESS broadcast registered in
 * initData does the same until onDestroyView removes it.
 */
package com.melsanex.shopping.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.melsanex.shopping.R;
import com.melsanex.shopping.activity.my.LogisticsActivity;
import com.melsanex.shopping.activity.my.OrderAssessActivity;
import com.melsanex.shopping.activity.my.OrderBackActivity;
import com.melsanex.shopping.activity.my.OrderDetailActivity;
import com.melsanex.shopping.activity.my.PublishActivity;
import com.melsanex.shopping.fragment.dialog.ShopDecorationDeleteDialogFragment;
import com.melsanex.shopping.mvp.model.activity.WeChatPayDetail;
import com.melsanex.shopping.mvp.model.fragment.my.Order;
import com.melsanex.shopping.mvp.presenter.fragment.my.OrderPresenter;
import com.melsanex.shopping.mvp.view.fragment.my.OrderView;
import com.melsanex.shopping.receiver.connection.BroadcastManager;
import com.melsanex.shopping.utils.DensityUtils;
import com.melsanex.shopping.utils.GlideUtils;
import com.melsanex.shopping.utils.PayUtils;
import com.melsanex.shopping.utils.RecyclerViewUtils;
import com.melsanex.shopping.widget.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view, receiving results through the OrderView callbacks, and also owns
 * the presenter built in createPresenter; it is abstract so that each subclass picks the state to
 * load and how to reload.
 */
public abstract class OrderBaseFragment extends BaseFragment<OrderPresenter> implements OrderView {

    /**
     * These three views are filled in by OrderBaseFragment_ViewBinding and set back to null on
     * unbind, which is why the callbacks null-check them before use.
     */
    @BindView(R.id.rv_order_fragment)
    RecyclerView mRvOrderFragment;
    @BindView(R.id.srl_order)
    SmartRefreshLayout mSrlOrder;
    @BindView(R.id.ll_publish_empty)
    LinearLayout mLlPublishEmpty;
    //parent activity
    protected PublishActivity activity;
    //adapter
    private MyOrderShopListItemAdapter adapter;
    //delete dialog
    private ShopDecorationDeleteDialogFragment cancelDialog;
    //order status
    private String orderStatus;
    //select online pay way
    private String payWay = "alipay";
    //pageNum
    protected int page = 1;
    //总页数
    private int totalPage;

    @Override
    protected View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        // With a null parent the root's layout params from the XML are not applied against the
        // container.
        return inflater.inflate(R.layout.fragment_order, null);
    }

    public void setActivity(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void initData() {
        //get order list
        getOrderList();
        //set listeners
        initListeners();

        // The receiver only toasts and reloads; onDestroyView removes the same action key, so the
        // two strings must stay equal.
        BroadcastManager.getInstance(getActivity()).addAction("WE_CHAT_PAY_SUCCESS", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                toast(R.string.toast_order_pay);
                //刷新数据
                cancelOrConfirm();
            }
        });
    }

    /**
     * Runs once from initData, before the listeners are set; the two-argument getOrderList below
     * is the shown way to record the state and send the request.
     */
    protected abstract void getOrderList();

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    /**
     * 获取订单列表
     *
     * @param orderState 订单状态
     */
    public void getOrderList(String orderState, Integer pageNum) {
        // Stored so that refresh and load-more can repeat the request for the same state without
        // the subclass passing it again.
        orderStatus = orderState;
        mPresenter.order(mToken, orderState, pageNum);
    }

    private void initListeners() {
        mSrlOrder.setOnRefreshListener(this::refreshOrders);
        mSrlOrder.setOnLoadMoreListener(this::loadMoreOrders);
    }

    //刷新
    private void refreshOrders(RefreshLayout refreshLayout) {
        // Reset before the request so that a successful reply moves page to 2, ready for the next
        // load-more.
        page = 1;
        getOrderList(orderStatus, 1);
    }

    //加载更多
    private void loadMoreOrders(RefreshLayout refreshLayout) {
        //可以加载
        if (page <= totalPage) {
            // Example with totalPage 3: the first load moves page to 2, load-more asks for page 2
            // and moves it to 3, then page 3 moves it to 4, and the next pull fails the 4 <= 3
            // test and reports no more data.
            getOrderList(orderStatus, page);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
            toast(R.string.toast_business_order_no_more);
        }
    }

    @Override
    public void success(Order order) {
        if (order != null) {
            // Overwritten on every reply, so the last response decides how far load-more may go.
            totalPage = order.getTotal_page();
            // A single page or none needs no load-more; the refresh is also closed here because
            // setOrderData is not reached when the list is empty.
            if (totalPage <= 1) {
                if (mSrlOrder != null) {
                    mSrlOrder.setEnableLoadMore(false);
                    mSrlOrder.finishRefresh();
                }
            }

            List<Order.ListDataBean> dataList = order.getList_data();

            //设置订单数据
            if (dataList != null && dataList.size() > 0) {
                // setOrderData picks append or replace from the refresh state; page is then
                // advanced only when rows arrived, so an empty reply leaves the next request on
                // the same page.
                setOrderData(dataList);
                if (mLlPublishEmpty != null) {
                    mLlPublishEmpty.setVisibility(View.GONE);
                }
                if (mRvOrderFragment != null) {
                    mRvOrderFragment.setVisibility(View.VISIBLE);
                }
                //页码计数
                page++;

            } else {
                //为空
                if (mLlPublishEmpty != null) {
                    // An empty list and a null order both swap the list for the empty view.
                    mLlPublishEmpty.setVisibility(View.VISIBLE);
                }
                if (mRvOrderFragment != null) {
                    mRvOrderFragment.setVisibility(View.GONE);
                }
            }
        } else {
            //为空
            if (mLlPublishEmpty != null) {
                mLlPublishEmpty.setVisibility(View.VISIBLE);
            }
            if (mRvOrderFragment != null) {
                mRvOrderFragment.setVisibility(View.GONE);
            }
        }
    }

    //设置订单数据
    private void setOrderData(List<Order.ListDataBean> orderListDataBeans) {
        // The adapter is built on the first non-empty reply and keeps the outer RecyclerView;
        // later replies only change its data.
        if (adapter == null) {
            adapter = new MyOrderShopListItemAdapter(orderListDataBeans);

            if (mRvOrderFragment != null) {
                //divider
                if (mRvOrderFragment.getItemDecorationCount() == 0) {
                    // The 8dp gap is added only when the list has no decoration yet, so building
                    // the adapter again on the same RecyclerView does not stack a second gap.
                    RecyclerViewUtils.init(mRvOrderFragment, adapter,
                            new LinearLayoutManager(getActivity()),
                            new SpaceItemDecoration(0,
                                    DensityUtils.dip2px(8)));
                } else {
                    RecyclerViewUtils.init(mRvOrderFragment, adapter,
                            new LinearLayoutManager(getActivity()));
                }
            }
        } else {
            // Loading means a load-more is in progress, so page 2 rows are appended after page 1;
            // any other state, such as a pull-to-refresh or a reload, replaces the whole list.
            if (mSrlOrder.getState() == RefreshState.Loading) {
                adapter.addData(orderListDataBeans);
            } else {
                adapter.replaceData(orderListDataBeans);
            }
        }
        finishRefresh(mSrlOrder);
    }

    //配置每项的底部
    private void setupItemFooter(RecyclerView recyclerView, Order.ListDataBean listDataBean) {
        //item
        MySubItemAdapter itemAdapter = new MySubItemAdapter(listDataBean.getExtend_order_goods());
        // A tap on any goods row opens the detail of the whole order, not of that row.
        itemAdapter.setOnItemClickListener((adapter1, view, position) ->
                openOrderDetail(listDataBean, adapter1, view, position));
        RecyclerViewUtils.init(recyclerView, itemAdapter, new LinearLayoutManager(getContext()));
        //footer
        View footer = View.inflate(getContext(), R.layout.publish_footer_view_layout, null);
        TextView waitTv = footer.findViewById(R.id.tv_publish_footer_view_wait);
        TextView totalPriceTv = footer.findViewById(R.id.tv_publish_footer_view_price);
        TextView totalCountTv = footer.findViewById(R.id.tv_publish_footer_view_count);
        TextView logisticsTv = footer.findViewById(R.id.tv_publish_footer_view_logistics);
        TextView cancelTv = footer.findViewById(R.id.tv_publish_footer_view_cancel);
        TextView rightNowTv = footer.findViewById(R.id.tv_publish_footer_view_pay);
        RelativeLayout actionButtonsRl = footer.findViewById(R.id.rl_publish_footer_view_bottom);

        //waiting
        waitTv.setText(listDataBean.getState_desc());
        // Amount and count are joined as text, e.g. order amount 12.5 and count 3 give "¥12.5" and
        // "共3件".
        totalPriceTv.setText("¥" + listDataBean.getOrder_amount());
        totalCountTv.setText("共" + listDataBean.getOrder_total_count() + "件");

        //button
        //待付款 配置
        if (listDataBean.getPay_amount() > 0) {
            // The right button comes from the first true case in this chain: unpaid amount,
            // delivered, awaiting review, receivable, else hidden; e.g. pay_amount 0, if_deliver
            // false and if_evaluation true give the gray review button.
            rightNowTv.setVisibility(View.VISIBLE);
            rightNowTv.setText(R.string.publish_total_pay_right_now);
            rightNowTv.setBackgroundResource(R.drawable.light_orange_three_circle_publish_bg_shape);
            rightNowTv.setTextColor(Color.WHITE);
            //待收货 配置
        } else if (listDataBean.isIf_deliver()) {
            //查看物流
            if (listDataBean.isIf_receive()) {
                // Delivered and still receivable shows logistics on the left and confirm receipt
                // on the right; delivered but not receivable leaves only a gray logistics button
                // on the right.
                cancelTv.setVisibility(View.VISIBLE);
                cancelTv.setText(R.string.publish_total_look_logistics);

                rightNowTv.setVisibility(View.VISIBLE);
                rightNowTv.setText(R.string.publish_total_confirm_gain);
                rightNowTv.setBackgroundResource(R.drawable.light_orange_three_circle_publish_bg_shape);
                rightNowTv.setTextColor(Color.WHITE);
            } else {
                rightNowTv.setVisibility(View.VISIBLE);
                rightNowTv.setText(R.string.publish_total_look_logistics);
                rightNowTv.setBackgroundResource(R.drawable.gray_publish_shape);
                rightNowTv.setTextColor(getResColor(R.color.a_color));
            }
        } else if (listDataBean.isIf_evaluation()) {
            //去评价
            rightNowTv.setVisibility(View.VISIBLE);
            rightNowTv.setText(R.string.publish_total_assess);
            rightNowTv.setBackgroundResource(R.drawable.gray_publish_shape);
            rightNowTv.setTextColor(getResColor(R.color.a_color));
            //确认收货
        } else if (listDataBean.isIf_receive()) {
            rightNowTv.setVisibility(View.VISIBLE);
            rightNowTv.setText(R.string.publish_total_confirm_gain);
            rightNowTv.setBackgroundResource(R.drawable.light_orange_three_circle_publish_bg_shape);
            rightNowTv.setTextColor(Color.WHITE);
        } else {
            rightNowTv.setVisibility(View.GONE);
        }

        //取消订单
        if (listDataBean.isIf_cancel()) {
            // Cancel takes the left button before refund does, and for a delivered order it
            // overwrites the logistics label set above.
            cancelTv.setVisibility(View.VISIBLE);
            cancelTv.setText(R.string.publish_total_cancel);
            //return
        } else if (listDataBean.isIf_refund_cancel()) {
            //退款按钮取消，右边没有按钮时显示
            if (rightNowTv.getVisibility() == View.GONE) {
                // With no right button the refund action moves to the right as a gray button and
                // the left one is hidden, so an order whose only action is refund still shows one
                // button.
                cancelTv.setVisibility(View.GONE);

                rightNowTv.setVisibility(View.VISIBLE);
                rightNowTv.setText(R.string.publish_total_order_back);
                rightNowTv.setBackgroundResource(R.drawable.gray_publish_shape);
                rightNowTv.setTextColor(getResColor(R.color.a_color));
            } else {
                cancelTv.setVisibility(View.VISIBLE);
                cancelTv.setText(R.string.publish_total_order_back);
            }

        } else if (!listDataBean.isIf_deliver()) {
            // For a delivered order this branch is skipped, so the left button keeps what the
            // delivery branch gave it.
            cancelTv.setVisibility(View.GONE);
        }
        //代收货 和 退款 且 按钮都存在时，显示查看物流
        if (rightNowTv.getVisibility() == View.VISIBLE
                && cancelTv.getVisibility() == View.VISIBLE) {
            // Example: if_deliver, if_receive and if_refund_cancel true with if_cancel false give
            // confirm receipt on the right, the left logistics label is replaced by refund, and
            // this block brings logistics back as a third button.
            if (listDataBean.isIf_deliver()
                    && listDataBean.isIf_refund_cancel()) {
                logisticsTv.setVisibility(View.VISIBLE);
                logisticsTv.setText(R.string.publish_total_look_logistics);
            }
        }
        // A refunded order hides every button whatever its flags; getState_desc must not be null
        // here, or this call throws.
        if (listDataBean.getState_desc().equalsIgnoreCase("已退款")) {
            //查看物流
            logisticsTv.setVisibility(View.GONE);
            //取消
            cancelTv.setVisibility(View.GONE);
            //右侧按钮
            rightNowTv.setVisibility(View.GONE);
        }

        //全都不可见，则bottom不显示
        if (cancelTv.getVisibility() == View.GONE
                && rightNowTv.getVisibility() == View.GONE
                && logisticsTv.getVisibility() == View.GONE) {
            // The button row is hidden when all three buttons are gone, so no empty bar is left
            // under the goods.
            actionButtonsRl.setVisibility(View.GONE);
        } else {
            actionButtonsRl.setVisibility(View.VISIBLE);
        }

        //查看物流
        logisticsTv.setOnClickListener(view -> openLogistics(listDataBean, view));
        //取消订单 退款
        cancelTv.setOnClickListener(view -> handleFooterAction(cancelTv, listDataBean, view));
        //右边
        rightNowTv.setOnClickListener(view -> handleFooterClick(listDataBean, rightNowTv, view));
        // Added after the listeners are set, so the footer is complete when the inner list first
        // draws it.
        itemAdapter.addFooterView(footer);
    }


    //打开订单详情
    private void openOrderDetail(Order.ListDataBean listDataBean, BaseQuickAdapter adapter1, View view, int position) {
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("order_id", listDataBean.getOrder_id());
        // The flag value 1 is passed along for OrderDetailActivity to read.
        intent.putExtra("flag", 1);
        startActivity(intent);
    }

    //查看物流
    private void openLogistics(Order.ListDataBean listDataBean, View view) {
        Intent intent = new Intent(getActivity(), LogisticsActivity.class);
        intent.putExtra("order_logistics_id", listDataBean.getOrder_id());
        startActivity(intent);
    }

    //footer 取消订单 退款
    private void handleFooterAction(TextView cancelTv, Order.ListDataBean listDataBean, View view) {
        //查看物流
        if (cancelTv.getText().toString().trim()
                .equalsIgnoreCase(getString(R.string.publish_total_look_logistics))) {
            // The left button can carry the logistics label for a delivered, receivable order, so
            // the label is checked before the cancel and refund flags.
            Intent intent = new Intent(getActivity(), LogisticsActivity.class);
            intent.putExtra("order_logistics_id", listDataBean.getOrder_id());
            startActivity(intent);
            //取消订单
        } else if (listDataBean.isIf_cancel()) {
            // The dialog is built once and shown again on later taps. Its confirm listener is
            // set on every tap, so it cancels the order tapped last.
            if (cancelDialog == null) {
                cancelDialog = ShopDecorationDeleteDialogFragment.newInstance(getString(R.string.publish_total_order_cancel_title),
                        getString(R.string.publish_total_order_cancel_content));
            }
            cancelDialog.show(getActivity().getSupportFragmentManager(), "OrderCancelDialog");
            cancelDialog.setOnDialogConfirmListener(() -> confirmCancelOrder(listDataBean));
            //退款
        } else if (listDataBean.isIf_refund_cancel()) {
            // The refund screen gets the order id and amount; request code 1 is the one
            // onActivityResult matches to reload.
            Intent intent = new Intent(getActivity(), OrderBackActivity.class);
            intent.putExtra("order_id", listDataBean.getOrder_id());
            intent.putExtra("order_money", listDataBean.getOrder_amount());
            startActivityForResult(intent, 1);
        }
    }

    //确定取消订单
    private void confirmCancelOrder(Order.ListDataBean listDataBean) {
        // The cancel request is handed to isNetWorkConnected as a callback instead of being sent
        // straight away.
        isNetWorkConnected(() -> cancelOrderRequest(listDataBean));
    }

    private void cancelOrderRequest(Order.ListDataBean listDataBean) {
        // Cancel and receive share one presenter call and differ only in the action string,
        // "order_cancel" here and "order_receive" below.
        mPresenter.cancelOrConfirmOrder(mToken,
                "order_cancel",
                listDataBean.getOrder_id());
    }

    //footer 评价 查看物流 确认收货 立即支付
    private void handleFooterClick(Order.ListDataBean listDataBean, TextView rightNowTv, View view) {
        //评价
        if (listDataBean.isIf_evaluation()) {
            // The review flag is checked before any label; the goods list is cast to ArrayList, so
            // it must be an ArrayList of Parcelable items or this throws ClassCastException.
            Intent intent = new Intent(getActivity(), OrderAssessActivity.class);
            intent.putParcelableArrayListExtra("order_assess_commodity_list",
                    (ArrayList<? extends Parcelable>) listDataBean.getExtend_order_goods());
            // Request code 27 is matched in onActivityResult to reload after a review.
            startActivityForResult(intent, 27);
            //查看物流
        } else if (rightNowTv.getText().toString().trim()
                .equalsIgnoreCase(getString(R.string.publish_total_look_logistics))) {
            // The other cases compare the trimmed label, ignoring case, with the same string
            // resources used when setupItemFooter set them, so changing a label string changes
            // both sides together.
            Intent intent = new Intent(getActivity(), LogisticsActivity.class);
            intent.putExtra("order_logistics_id", listDataBean.getOrder_id());
            startActivity(intent);
            //确认收货
        } else if (rightNowTv.getText().toString().trim()
                .equalsIgnoreCase(getString(R.string.publish_total_confirm_gain))) {
            // Confirm receipt is sent only through the isNetWorkConnected callback, like cancel.
            isNetWorkConnected(() -> receiveOrderRequest(listDataBean));
            //支付
        } else if (rightNowTv.getText().toString().trim()
                .equalsIgnoreCase(getString(R.string.publish_total_pay_right_now))) {
            //popup window pay
            showPayPopup(listDataBean.getPay_amount(), listDataBean.getOrder_id());
            //退款
        } else if (rightNowTv.getText().toString().trim()
                .equalsIgnoreCase(getString(R.string.publish_total_order_back))) {
            // Reached when the refund action moved to the right button because no other right
            // action existed.
            Intent intent = new Intent(getActivity(), OrderBackActivity.class);
            intent.putExtra("order_id", listDataBean.getOrder_id());
            intent.putExtra("order_money", listDataBean.getOrder_amount());
            startActivityForResult(intent, 1);
        }
    }

    //确定收货
    private void receiveOrderRequest(Order.ListDataBean listDataBean) {
        mPresenter.cancelOrConfirmOrder(mToken,
                "order_receive",
                listDataBean.getOrder_id());
    }

    /**
     * Only a RESULT_OK from the review (27) or refund (1) screen reloads; a cancelled screen or
     * any other request code leaves the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //评价成功
        if (requestCode == 27
                && resultCode == Activity.RESULT_OK) {
            cancelOrConfirm();
        }
        //退货成功 刷新界面
        if (requestCode == 1
                && resultCode == Activity.RESULT_OK) {
            cancelOrConfirm();
        }
    }

    //支付弹窗
    private void showPayPopup(double price, String orderNum) {
        // This view is inflated only to serve as the anchor that showAtLocation needs.
        View contentView = View.inflate(getActivity(), R.layout.activity_commodity_detail, null);
        CommonPopupWindow popupWindow = new CommonPopupWindow(R.layout.commodity_detail_pay_way_select_bottom_popop_layout, getActivity());
        // A new popup shows Alipay selected.
        payWay = "alipay";
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        //应付
        popupWindow.setText(R.id.tv_commodity_detail_popup_pay_content, "应付总额是: ");
        // The price double is appended as text, e.g. 12.5 shows the coupon_flag string followed by
        // "12.5".
        popupWindow.setText(R.id.tv_commodity_detail_popup_pay_price, getString(R.string.coupon_flag) + price);
        ImageView zhiFuBaoIcon = popupWindow.getView(R.id.iv_commodity_detail_popup_pay_zhi_fu_bao);
        ImageView wxPayIcon = popupWindow.getView(R.id.iv_commodity_detail_popup_pay_we_chat);
        // The third option's views, whose ids end in yin_lian, are the predeposit choice here and
        // set payWay to "predeposit".
        ImageView predepositIcon = popupWindow.getView(R.id.iv_commodity_detail_popup_pay_yin_lian);
        popupWindow.setOnViewClickListener(R.id.iv_commodity_detail_popup_pay_close, (view) -> closePopup(popupWindow, view));
        // Each select handler gets the two icons to clear first and its own icon last, and the
        // three calls order them differently.
        popupWindow.setOnViewClickListener(R.id.rl_commodity_detail_pay_zhi_fu_bao, (view) -> selectAlipay(wxPayIcon, predepositIcon, zhiFuBaoIcon, view));
        popupWindow.setOnViewClickListener(R.id.rl_commodity_detail_pay_we_chat, (view) -> selectWxPay(zhiFuBaoIcon, predepositIcon, wxPayIcon, view));
        //predeposit
        popupWindow.setOnViewClickListener(R.id.rl_commodity_detail_pay_yin_lian, (view) -> selectPredeposit(zhiFuBaoIcon, wxPayIcon, predepositIcon, view));
        // Confirm reads payWay only when tapped, so the last option picked before the tap decides
        // the payment.
        popupWindow.setOnViewClickListener(R.id.tv_commodity_detail_popup_pay_confirm, (view) -> confirmPay(popupWindow, orderNum, view));
    }

    private static void closePopup(CommonPopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    //select alipay
    private void selectAlipay(ImageView wxPay, ImageView predeposit, ImageView zhiFuBaoIcon, View view) {
        // The selection lives only in payWay and in the icon images; nothing else records which
        // option is checked.
        setUnselected(wxPay);
        setUnselected(predeposit);
        zhiFuBaoIcon.setImageResource(R.mipmap.shopping_cart_select_all);
        payWay = "alipay";
    }

    //select wx pay
    private void selectWxPay(ImageView zhiFuBaoIcon, ImageView predeposit, ImageView wxPayIcon, View view) {
        setUnselected(zhiFuBaoIcon);
        setUnselected(predeposit);
        wxPayIcon.setImageResource(R.mipmap.shopping_cart_select_all);
        payWay = "wxpay";
    }

    //select predeposit
    private void selectPredeposit(ImageView zhiFuBaoIcon, ImageView wxPay, ImageView predepositIcon, View view) {
        setUnselected(zhiFuBaoIcon);
        setUnselected(wxPay);
        predepositIcon.setImageResource(R.mipmap.shopping_cart_select_all);
        payWay = "predeposit";
    }

    //confirm and pay
    private void confirmPay(CommonPopupWindow popupWindow, String orderNum, View view) {
        // The popup closes before the network check, so it is gone even when no request is sent.
        popupWindow.dismiss();
        isNetWorkConnected(() -> payOrder(orderNum));
    }

    //支付 alipay wxPay predeposit
    private void payOrder(String orderNum) {
        // payWay is only ever set to "alipay", "wxpay" or "predeposit", so exactly one branch
        // sends a request.
        if (TextUtils.equals(payWay, "predeposit")) {
            // Predeposit goes through the generic orderPay with the way name, while WeChat and
            // Alipay each have their own presenter call.
            mPresenter.orderPay(mToken, orderNum, payWay);
        } else if (TextUtils.equals(payWay, "wxpay")) {
            mPresenter.weChatPay(mToken, orderNum);
        } else if (TextUtils.equals(payWay, "alipay")) {
            mPresenter.aliPay(mToken, orderNum);
        }
    }

    //not selected
    private void setUnselected(ImageView imageView) {
        imageView.setImageResource(R.mipmap.shopping_cart_un_select);
    }

    /**
     * This and the other result callbacks below toast a message for their action and then share
     * the same reload.
     */
    @Override
    public void cancelOrder() {
        toast(R.string.toast_order_cancel);
        cancelOrConfirm();
    }

    @Override
    public void orderPaySuccess() {
        toast(R.string.toast_order_pay);
        cancelOrConfirm();
    }

    /**
     * The single reload hook after a cancel, receipt, payment, refund or review, and after the
     * WeChat broadcast; each subclass decides how the list is loaded again.
     */
    protected abstract void cancelOrConfirm();

    @Override
    public void orderBackSuccess() {
        toast(R.string.toast_order_back);
        cancelOrConfirm();
    }

    @Override
    public void weChatPayDetailSuccess(WeChatPayDetail weChatPayDetail) {
        // The server's WeChat fields go to PayUtils.weChatPay as they are, with the numeric
        // timestamp turned into a string; nothing here reloads, and the shown reload for WeChat is
        // the WE_CHAT_PAY_SUCCESS receiver.
        PayUtils.weChatPay(weChatPayDetail.getWxpay().getAppid(),
                weChatPayDetail.getWxpay().getPartnerid(),
                weChatPayDetail.getWxpay().getPrepayid(),
                weChatPayDetail.getWxpay().getPackageX(),
                weChatPayDetail.getWxpay().getNoncestr(),
                String.valueOf(weChatPayDetail.getWxpay().getTimestamp()),
                weChatPayDetail.getWxpay().getSign());
    }

    @Override
    public void aliPayDetailSuccess(Map<String, String> map) {
        // The Alipay order string is read from the map entry keyed "wxpay"; success reloads
        // without a toast, while failure only toasts and leaves the list unchanged.
        PayUtils.aliPay(getActivity(), map.get("wxpay"), new PayUtils.PayCallback() {
            @Override
            public void paySuccess() {
                cancelOrConfirm();
            }

            @Override
            public void payFailure() {
                toast(R.string.toast_pay_fail);
            }
        });
    }

    @Override
    public void confirmOrder() {
        // Reached after a successful confirm receipt.
        toast(R.string.toast_order_confirm);
        // 重新刷新界面
        cancelOrConfirm();
    }

    //adapter
    public class MyOrderShopListItemAdapter extends BaseQuickAdapter<Order.ListDataBean, BaseViewHolder> {

        public MyOrderShopListItemAdapter(@Nullable List<Order.ListDataBean> data) {
            // Each row shows one order; its goods are drawn by a separate MySubItemAdapter built
            // in setupItemFooter.
            super(R.layout.publish_item_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Order.ListDataBean item) {
            //header
            helper.setText(R.id.tv_publish_item_shop_name, item.getStore_name());
            helper.setText(R.id.tv_publish_item_time, item.getAdd_time());
            //body
            RecyclerView itemRecycler = helper.getView(R.id.rv_publish_item);
            // A bound row rebuilds its inner list and footer from the current item, so a recycled
            // row never keeps buttons from the order it showed before.
            setupItemFooter(itemRecycler, item);
        }
    }

    //sub item adapter
    public class MySubItemAdapter extends BaseQuickAdapter<Order.ListDataBean.ExtendOrderGoodsBean, BaseViewHolder> {

        public MySubItemAdapter(@Nullable List<Order.ListDataBean.ExtendOrderGoodsBean> data) {
            super(R.layout.publish_sub_item_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Order.ListDataBean.ExtendOrderGoodsBean item) {
            //img
            ImageView commodityImg = helper.getView(R.id.iv_publish_sub_item_img);
            // Loaded through the fragment's context, so the image request is tied to this
            // fragment, not to the row view.
            GlideUtils.load(OrderBaseFragment.this.getContext(), item.getGoods_image_url(), commodityImg);
            //title
            helper.setText(R.id.tv_publish_sub_item_content, item.getGoods_name());
            //collage
            helper.setText(R.id.tv_publish_sub_item_collage, item.getGroup_title());
            //count
            helper.setText(R.id.tv_publish_sub_item_count, "x " + item.getGoods_num());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter belongs to the destroyed RecyclerView, so it is dropped; the next
        // setOrderData then builds a new one and sets up the new list.
        if (adapter != null) adapter = null;
        // dialog
        if (cancelDialog != null) {
            // The dialog is dismissed and dropped, so the next cancel tap builds a fresh one.
            cancelDialog.dismiss();
            cancelDialog = null;
        }
        //broadcast
        BroadcastManager.getInstance(getActivity()).destroy("WE_CHAT_PAY_SUCCESS");
    }
}
