/*
 * Robolectric tests that drive the order list screen (PublishActivity) against the orders held in
 * ShopServer. Each test opens the list filtered by an order state and acts on the rows through
 * footer buttons, pull gestures, the pay popup and screens started for a result. It then checks
 * the toast, the changed order records and the texts the list shows. Field a holds the screen that
 * open starts, and started keeps the last for-result launch so that returned can send the result
 * back to it. The texts helpers flatten every shown label into one space-separated string, which
 * the assertions match by prefix, suffix or regex.
 */
package com.melsanex.shopping.activity.my;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.*;
import android.widget.*;

import com.google.gson.JsonObject;
import com.melsanex.shopping.R;
import com.melsanex.shopping.ScreenTestBase;
import com.melsanex.shopping.receiver.connection.BroadcastManager;

import org.junit.Test;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.util.ArrayList;

import shopserver.ShopServer;

/**
 * A 3000dp tall screen lets the RecyclerView lay out many rows at once, so texts() reads past the
 * first few orders.
 */
@Config(qualifiers = "h3000dp")
public class OrderScreensTest extends ScreenTestBase {

    private PublishActivity a;
    /**
     * Set by startFor and read by returned, so returned must follow a startFor in the same test.
     */
    private ShadowActivity.IntentForResult started;

    @Test
    public void listPages() {
        open("");
        assertTrue(texts().startsWith("小红的小店 2024-05-09 10:20 纯棉T恤 两件包邮 x 2 待付款 共2件 ¥128.00 "));
        // Each drag(-300) moves the finger up 300 px, which is a pull-up that loads the next page;
        // after two pages the last order is on screen.
        drag(-300);
        drag(-300);
        assertTrue(texts().endsWith("笔记本  x 2 已退款 共2件 ¥20.00 "));
        drag(-300);
        // A third pull-up finds no more orders and only shows this toast.
        assertEquals("没有更多订单了", toast());
        // With the first server order gone, a pull-down (drag(300)) reloads page one, so the list
        // must now start with the 09:00 order.
        ShopServer.list("orders").remove(0);
        drag(300);
        assertTrue(texts().startsWith("小红的小店 2024-05-09 09:00"));
        // Once 105 is state_done, the evaluate tab has no rows and its empty view shows.
        order("105").addProperty("state", "state_done");
        click(a, R.id.tv_publish_state_evaluate);
        empty();
    }

    @Test
    public void footerButtons() {
        open("state_new");
        // The {2} means exactly two unpaid rows, each ending with its price and then the pay and
        // cancel buttons.
        assertTrue(texts().matches("(.*¥\\S+ 立即付款 取消订单 ){2}"));
        click(a, R.id.tv_publish_state_receive);
        assertTrue(texts().matches(".*¥99.00 退款 小.*¥256.00 确认收货 退款 查看物流 "));
        click(a, R.id.tv_publish_state_evaluate);
        assertTrue(texts().endsWith("¥45.00 评价 "));
        click(a, R.id.tv_publish_state_refund);
        assertTrue(texts().matches(".*¥66.00 查看物流 小.*¥20.00 "));
    }

    @Test
    public void cancelTheOrderTapped() {
        open("state_new");
        // A cancelled order leaves the list, so each round's click lands on the next remaining
        // row: first 101, then 102.
        for (String id : "101,102".split(",")) {
            click(a, R.id.tv_publish_footer_view_cancel);
            // button1 is the dialog's positive button, which confirms the cancel.
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
            idle();
            assertEquals("订单已取消", toast());
            assertEquals("state_cancel", state(id));
        }
        empty();
    }

    @Test
    public void emptyListAfterClose() {
        // This test builds the screen directly instead of calling open, so it never sets a and
        // only watches for a toast from a request that is still running after destroy.
        var screen = Robolectric.buildActivity(PublishActivity.class).setup();
        ((PublishActivity.OrderListFragment) screen.get().getSupportFragmentManager().getFragments().get(0)).getOrderList("state_cancel", 1);
        screen.destroy();
        idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void confirmReceipt() {
        open("state_send");
        tap("确认收货", 0);
        assertEquals("已确认收货", toast());
        assertEquals("state_noeval", state("104"));
        // The received order no longer belongs to the send tab, so its goods name is gone from the
        // list.
        assertFalse(texts().contains("跑步鞋"));
    }

    @Test
    public void payInEachWay() {
        open("state_new");
        // Row 1 is refused for lack of balance. Row 0 is paid, which takes member 1's predeposit
        // down to 372.00.
        pay(1, R.id.rl_commodity_detail_pay_yin_lian);
        assertEquals("余额不足", toast());
        pay(0, R.id.rl_commodity_detail_pay_yin_lian);
        assertEquals("支付成功", toast());
        // Concatenated states: 101 is now state_pay and 102 is still state_new.
        assertEquals("state_paystate_new", state("101") + state("102"));
        assertEquals("372.00", ShopServer.find("users", "member_id", "1").get("predeposit").getAsString());
        pay(0, R.id.rl_commodity_detail_pay_we_chat);
        // This payment way only hands off to the payment SDK, so the test checks the SDK's sendReq
        // log line instead of a toast.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")));
        pay(0, R.id.tv_commodity_detail_popup_pay_price);
        // The failure toast arrives later, so waitFor polls for it.
        assertTrue(waitFor(() -> "支付失败".equals(toast())));
        // With 102 marked paid on the server, the success broadcast must bring up the toast and
        // reload the tab, which is then empty.
        order("102").addProperty("state", "state_pay");
        BroadcastManager.getInstance(a).sendBroadcast("WE_CHAT_PAY_SUCCESS");
        idle();
        assertEquals("支付成功", toast());
        empty();
    }

    @Test
    public void refund() {
        open("state_send");
        // On a state_send row the footer button opens the refund screen with request code 1.
        Activity back = startFor(OrderBackActivity.class, 1);
        set(back, R.id.et_order_back_reason, "不想要了");
        click(back, R.id.tv_order_submit);
        assertEquals("state_refund", state("103"));
        // Sending RESULT_OK back makes the list reload without the refunded order 103.
        returned(back);
        assertFalse(texts().contains("运动袜"));
    }

    @Test
    public void evaluate() {
        open("state_noeval");
        Activity assess = startFor(OrderAssessActivity.class, 27);
        ViewGroup rows = assess.findViewById(R.id.ll_order_assess);
        ((RatingBar) rows.getChildAt(0).findViewById(R.id.rb_order_assess)).setRating(3);
        for (int i = 0; i < 2; i++) ((EditText) rows.getChildAt(i).findViewById(R.id.et_order_assess)).setText("好" + i);
        click(assess, R.id.tv_order_submit);
        // The stored evaluations must list each rating before its content, in row order: 3 with
        // 好0, then 5 with 好1.
        assertTrue(order("105").toString().matches(".*3,\"content\":\"好0.*5,\"content\":\"好1.*"));
        assertEquals("state_done", state("105"));
        returned(assess);
        empty();
    }

    @Test
    public void logisticsAndDetailOfTheOrderTapped() {
        open("state_send");
        tap("查看物流", 0);
        Activity logistics = start(LogisticsActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("快递: 顺丰速运\n单号: SF1001\n2024-05-06 18:00 已揽收\n2024-05-07 09:30 到达杭州转运中心",
                text(logistics, R.id.tv_web_content));
        tap("鞋垫", 0);
        Activity detail = start(OrderDetailActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("订单号: 104\n店铺: 小红的小店\n状态: 待收货\n金额: ¥256.00\n下单时间: 2024-05-06 08:40\n跑步鞋 x 1\n鞋垫 x 2",
                text(detail, R.id.tv_web_content));
    }

    private void open(String state) {
        // An empty state lists orders of every state, as listPages shows unpaid and refunded rows
        // together.
        a = start(PublishActivity.class, "state", state);
    }

    private static JsonObject order(String id) {
        return ShopServer.find("orders", "order_id", id);
    }

    private static String state(String id) {
        // An unknown id throws a NullPointerException here, because find returns null when no
        // record matches.
        return order(id).get("state").getAsString();
    }

    private void empty() {
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_publish_empty).getVisibility());
    }

    private String texts() {
        return texts(a.findViewById(R.id.rv_order_fragment));
    }

    private static String texts(View view) {
        // Only TextViews that are shown count, so hidden footer buttons add nothing. A shown label
        // with empty text still adds a lone space, which is where double spaces such as "笔记本  x 2"
        // can come from.
        String s = view instanceof TextView && view.isShown() ? ((TextView) view).getText() + " " : "";
        // Depth-first and in child order, so the string follows the rows top to bottom, e.g.
        // "小红的小店 2024-05-09 10:20 纯棉T恤 …".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) s += texts(((ViewGroup) view).getChildAt(i));
        return s;
    }

    private void tap(String text, int nth) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case, in
        // tree order. Index nth picks among those matches and throws if there are fewer.
        a.findViewById(R.id.rv_order_fragment).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(nth);
        while (view.getParent() instanceof ViewGroup && !(view.getParent() instanceof android.support.v7.widget.RecyclerView)) view = (View) view.getParent();
        (view.hasOnClickListeners() ? view : found.get(nth)).performClick();
        idle();
    }

    private <T extends Activity> T startFor(Class<T> screen, int requestCode) {
        // This clicks the first row's footer button, whose action depends on the tab: refund on
        // state_send, evaluate on state_noeval.
        click(a, R.id.tv_publish_footer_view_pay);
        started = shadowOf(a).getNextStartedActivityForResult();
        // The list lives in a fragment, and the support FragmentActivity packs a fragment index
        // into the upper 16 bits of the request code, so 1 may arrive as 0x10001; the mask
        // recovers the code the fragment passed.
        assertEquals(requestCode, started.requestCode & 0xffff);
        return start(screen, started.intent);
    }

    private void returned(Activity screen) {
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Replaying the recorded intent makes the shadow deliver the result to the pending request
        // that started it.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, null);
        idle();
    }

    private void pay(int row, int way) {
        tap("立即付款", row);
        // The pay popup is a PopupWindow, so it is found through the application's shadow and not
        // inside the activity's views.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(way).performClick();
        popup.findViewById(R.id.tv_commodity_detail_popup_pay_confirm).performClick();
        idle();
    }

    private void drag(int dy) {
        for (int i = 0; i < 3; i++) {
            // Digits 0, 2 and 1 are ACTION_DOWN, ACTION_MOVE and ACTION_UP. Down is at y 500, and
            // move and up are at 500 + dy, e.g. 200 for dy -300. That 300 px pull passes the
            // layout's 60dp trigger at densities up to 5.
            a.findViewById(R.id.srl_order).dispatchTouchEvent(MotionEvent.obtain(0, 0, "021".charAt(i) - '0', 0, 500 + (i > 0 ? dy : 0), 0));
        }
        idle();
    }
}
