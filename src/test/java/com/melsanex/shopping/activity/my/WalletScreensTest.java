/*
 * Robolectric tests of the wallet screens (withdraw, bank card, recharge and transaction detail)
 * against member 1's data in ShopServer. Each test fills fields, clicks and then checks the toast,
 * the shown text or launched intent, and the balance or records left on the server.
 */
package com.melsanex.shopping.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.melsanex.shopping.R;
import com.melsanex.shopping.ScreenTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import shopserver.ShopServer;

public class WalletScreensTest extends ScreenTestBase {

    private static String balance() {
        // This reads member 1's predeposit, the balance that withdrawing and paying change, as a
        // string such as "500.00".
        return ShopServer.find("users", "member_id", "1").get("predeposit").getAsString();
    }

    /**
     * Fills the amount and password, submits, and requires exactly this toast.
     */
    private static void withdraw(Activity a, String money, String password, String message) {
        set(a, R.id.et_withdraw_money, money);
        set(a, R.id.et_withdraw_password, password);
        click(a, R.id.btn_withdraw);
        assertEquals(message, toast());
    }

    @Test
    public void cardShowsAndTheModifiedCardComesBack() {
        WithdrawActivity a = start(WithdrawActivity.class);
        assertTrue(text(a, R.id.tv_withdraw_card).startsWith("中国银行 6217000000000001\n王小明"));
        click(a, R.id.tv_withdraw_card);
        // The card click starts a screen for a result, carrying the current card fields as extras.
        IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("王小明", sent.intent.getStringExtra("bank_card_name"));
        shadowOf(a).receiveResult(sent.intent, Activity.RESULT_OK,
                new Intent(sent.intent).putExtra("bank_card_bank_name", "工商银行"));
        assertTrue(text(a, R.id.tv_withdraw_card).startsWith("工商银行"));
    }

    @Test
    public void withoutCardAddOpensAddBankCard() {
        // Without bank_card, the screen must start AddBankCardActivity and pass no card name.
        ShopServer.find("users", "member_id", "1").remove("bank_card");
        WithdrawActivity a = start(WithdrawActivity.class);
        click(a, R.id.tv_withdraw_add_card);
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(AddBankCardActivity.class.getName(), sent.getComponent().getClassName());
        assertNull(sent.getStringExtra("bank_card_name"));
    }

    @Test
    public void withdrawChecksAmountPasswordAndBalanceThenMovesMoney() {
        WithdrawActivity a = start(WithdrawActivity.class);
        // The checks in order: empty amount, 600 over the 500.00 balance, then a wrong password.
        // None of them moves money, as the next assertion shows.
        withdraw(a, "", "123456", "请输入金额");
        withdraw(a, "600", "123456", "余额不足");
        withdraw(a, "100", "000000", "支付密码错误");
        assertEquals("500.00", balance());
        withdraw(a, "100", "123456", "成功提现 ¥100");
        assertEquals("400.00", balance());
        // The new bill sits at index 2, after the two bills already stored, and is negative for
        // money taken out.
        assertEquals("-100.00", ShopServer.list("bills").get(2).getAsJsonObject().get("amount").getAsString());
    }

    @Test
    public void rechargeKeepsARecordAndHandsThePayDetailsOn() {
        RechargeActivity a = start(RechargeActivity.class);
        set(a, R.id.et_recharge_money, "50");
        // This first submit uses the default payment choice. The pay_type check below shows it is
        // recorded as wxpay.
        click(a, R.id.btn_recharge);
        click(a, R.id.rb_recharge_alipay);
        click(a, R.id.btn_recharge);
        // The second submit, after choosing alipay, adds its own record, and the failed hand-off
        // is reported later, hence waitFor.
        assertTrue(waitFor(() -> "支付未完成".equals(toast())));
        JsonObject wx = ShopServer.list("recharges").get(0).getAsJsonObject();
        JsonObject ali = ShopServer.list("recharges").get(1).getAsJsonObject();
        assertEquals("wxpay", wx.get("pay_type").getAsString());
        assertEquals("alipay", ali.get("pay_type").getAsString());
        assertEquals("50.00", ali.get("amount").getAsString());
        // Records are kept even though neither payment completed, so the balance stays at 500.00.
        assertEquals("500.00", balance());
    }

    @Test
    public void detailShowsTheUsersOrderOrBillAndNotAnothersBill() {
        // order_id is passed as an int, and the detail text shows the order's shop, amount, time
        // and state.
        TransactionDetailActivity a = start(TransactionDetailActivity.class, "order_id", 104);
        assertEquals("订单号: 104\n店铺: 小红的小店\n金额: ¥256.00\n时间: 2024-05-06 08:40\n状态: 待收货",
                text(a, R.id.tv_web_content));
        a = start(TransactionDetailActivity.class, "pdr_id", 1);
        assertEquals("金额: +200.00\n时间: 2024-05-01 10:00\n说明: 微信充值", text(a, R.id.tv_web_content));
        a = start(TransactionDetailActivity.class, "pdr_id", 2);
        // pdr_id 2 is refused with a toast and leaves the content text empty.
        assertEquals("账单不存在", toast());
        assertEquals("", text(a, R.id.tv_web_content));
    }
}
