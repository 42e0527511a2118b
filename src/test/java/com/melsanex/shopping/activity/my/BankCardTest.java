/*
 * Checks AddBankCardActivity in add mode, started without extras, and in modify mode, started with
 * card extras. Add mode checks the name, mobile number, card number and bank in that order. It
 * shows a toast for the first field that is missing or malformed and leaves user 1's card on the
 * server unchanged. A complete form stores the card and opens WithdrawActivity. Modify mode fills
 * the fields from the extras, saves the change and returns RESULT_OK with the new bank name
 * instead of opening a screen.
 */
package com.melsanex.shopping.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.melsanex.shopping.R;
import com.melsanex.shopping.ScreenTestBase;

import org.junit.Test;

import shopserver.ShopServer;

public class BankCardTest extends ScreenTestBase {

    /**
     * Reads user 1's bank_card object from the server on each call, so every check sees the stored
     * state.
     */
    private static JsonObject card() {
        return ShopServer.find("users", "member_id", "1").getAsJsonObject("bank_card");
    }

    @Test
    public void addRefusesEachMissingFieldThenStoresTheCardAndOpensWithdraw() {
        // A JSON text snapshot taken before any click, compared after the refused attempts.
        String before = card().toString();
        AddBankCardActivity activity = start(AddBankCardActivity.class);
        assertEquals("添加", text(activity, R.id.btn_add_bank_card_add));
        click(activity, R.id.btn_add_bank_card_add);
        assertEquals("请输入持卡人姓名", toast());
        set(activity, R.id.et_add_bank_card_name, "李四");
        set(activity, R.id.et_add_bank_card_mobile, "2380000000");
        click(activity, R.id.btn_add_bank_card_add);
        assertEquals("手机号格式不正确", toast());
        set(activity, R.id.et_add_bank_card_mobile, "13912345678");
        click(activity, R.id.btn_add_bank_card_add);
        assertEquals("请输入银行卡号", toast());
        set(activity, R.id.et_add_bank_card_no, "6222020000000002");
        click(activity, R.id.btn_add_bank_card_add);
        assertEquals("请输入开户银行", toast());
        // None of the four refused clicks changed the stored card.
        assertEquals(before, card().toString());

        set(activity, R.id.et_add_bank_card, "工商银行");
        click(activity, R.id.btn_add_bank_card_add);
        assertEquals("添加银行卡成功", toast());
        assertEquals("李四", card().get("true_name").getAsString());
        assertEquals("6222020000000002", card().get("bank_code").getAsString());
        // A successful add opens the withdraw screen with the new bank name.
        Intent withdraw = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("工商银行", withdraw.getStringExtra("bank_card_bank_name"));
        // getIntExtra defaults to 0, so a missing withdraw_type would fail this check.
        assertEquals(2, withdraw.getIntExtra("withdraw_type", 0));
    }

    @Test
    public void modifyChangesTheServersCardAndReturnsTheNewValues() {
        // extras builds the intent here; all four values are Strings.
        AddBankCardActivity activity = start(AddBankCardActivity.class, extras(AddBankCardActivity.class,
                "bank_card_name", "王小明", "bank_card_mobile", "13800000001",
                "bank_card_no", "6217000000000001", "bank_card_bank_name", "中国银行"));
        // The button reads "修改" ("modify") rather than "添加" ("add"), showing that the extras
        // switched the screen into modify mode.
        assertEquals("修改", text(activity, R.id.btn_add_bank_card_add));
        assertEquals("6217000000000001", text(activity, R.id.et_add_bank_card_no));
        set(activity, R.id.et_add_bank_card, "建设银行");
        click(activity, R.id.btn_add_bank_card_add);
        assertEquals("修改银行卡成功", toast());
        assertEquals("建设银行", card().get("bank_name").getAsString());
        // The id stays 1, so modify changes the existing card rather than adding another.
        assertEquals(1, card().get("id").getAsInt());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("建设银行", shadowOf(activity).getResultIntent().getStringExtra("bank_card_bank_name"));
        // Modify returns a result and opens no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
