/*
 * Robolectric tests of the shop owner's screens against ShopServer lists. The tests add records
 * for store 1 and check home and income figures, coupon paging and deletion, coupon creation and
 * customer paging and search. The add helper wraps a JSON fragment into a record with store_id 1,
 * and orderToday builds a 10-yuan order dated today, either paid or unpaid.
 */
package com.melsanex.shopping.activity.my.open_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melsanex.shopping.R;
import com.melsanex.shopping.ScreenTestBase;

import org.junit.Test;

import java.time.LocalDate;

import shopserver.ShopServer;

public class OpenShopTest extends ScreenTestBase {

    private static void add(String list, String json) {
        // For example, json "\"goods_id\":\"1\"" becomes {"store_id":"1","goods_id":"1"} appended
        // to the named list. The fragment must be valid JSON members without braces.
        ShopServer.list(list).add(new Gson().fromJson("{\"store_id\":\"1\"," + json + "}", JsonObject.class));
    }

    private static void orderToday(int paid) {
        // LocalDate.now() prints as yyyy-MM-dd, so the order counts as today's. Paid is written as
        // a bare number, 1 or 0.
        add("shop_orders", "\"amount\":\"10\",\"paid\":" + paid + ",\"add_time\":\"" + LocalDate.now() + "\"");
    }

    @Test
    public void homeCountsTheShopsGoodsAndAllOrdersAsSales() {
        add("goods", "\"goods_id\":\"1\"");
        orderToday(0);
        // The unpaid order added today still counts: orders 4 means 3 stored plus this one,
        // today's sales are 10.00, and the 225.50 total includes it.
        assertEquals("小明的小店\n商品数: 1\n订单数: 4\n今日销售额: ¥10.00\n累计销售额: ¥225.50",
                text(start(SetupShopActivity.class), R.id.tv_shop_text));
    }

    @Test
    public void incomeCountsOnlyPaidOrders() {
        orderToday(1);
        orderToday(0);
        // Of the two 10-yuan orders added today, only the paid one counts, so today's income is
        // 10.00.
        assertEquals("累计收入: ¥165.50\n今日收入: ¥10.00", text(start(IncomeActivity.class), R.id.tv_shop_text));
    }

    @Test
    public void shopCodeShowsTheShopOfTheIdPassed() {
        assertEquals("小明的小店", text(start(ShopBinaryCodeActivity.class, "store_id", "1"), R.id.tv_shop_text));
    }

    @Test
    public void couponsPageByPageAndDeletingOneRemovesItsRowAndTheCoupon() {
        // Vouchers 3 to 11 make 9 more coupons on top of the 2 stored, 11 in all: a first page of
        // 10, then 1 more.
        for (int i = 3; i < 12; i++) add("coupons", "\"voucher_t_id\":\"" + i + "\"");
        Activity a = start(CouponManageActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_coupon);
        assertEquals(10, rv.getAdapter().getItemCount());
        click(a, R.id.btn_coupon_more);
        assertEquals(11, rv.getAdapter().getItemCount());
        // After the last coupon is loaded, the more button is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.btn_coupon_more).getVisibility());
        rv.getChildAt(0).findViewById(R.id.tv_item_action).performClick();
        idle();
        assertEquals("满百优惠  ¥20", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_item_text)).getText().toString());
        assertEquals(10, rv.getAdapter().getItemCount());
        // Deleting the first row removes voucher 1 both from the list, leaving 10 rows, and from
        // the server.
        assertNull(ShopServer.find("coupons", "voucher_t_id", "1"));
    }

    @Test
    public void addCouponSendsNoEmptyTitleAndKeepsTheCoupon() {
        Activity a = start(AddCouponActivity.class);
        click(a, R.id.btn_add_coupon);
        assertEquals("请输入优惠券标题", toast());
        // The empty title is refused before anything is stored, so only the 2 stored coupons
        // remain.
        assertEquals(2, ShopServer.list("coupons").size());
        set(a, R.id.et_coupon_title, "国庆券");
        set(a, R.id.et_coupon_total, "50");
        ((Spinner) a.findViewById(R.id.sp_coupon_price)).setSelection(1);
        click(a, R.id.btn_add_coupon);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        JsonObject c = ShopServer.find("coupons", "voucher_t_title", "国庆券");
        assertEquals("10", c.get("voucher_t_price").getAsString());
        assertEquals("50", c.get("voucher_t_total").getAsString());
    }

    @Test
    public void customersOfTheShopPageByPageAndByTheTypedName() {
        for (int i = 0; i < 9; i++) add("customers", "\"member_name\":\"王" + i + "\"");
        Activity a = start(CustomerManageActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // 9 added customers plus 2 stored give a first page of 10 and 11 after the more button.
        assertEquals(10, rv.getAdapter().getItemCount());
        click(a, R.id.btn_list);
        assertEquals(11, rv.getAdapter().getItemCount());
        set(a, R.id.et_list, "刚");
        idle();
        // Typing a name narrows the list to the one customer whose name contains it.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("小刚  13800000003", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_item_text)).getText().toString());
    }
}
