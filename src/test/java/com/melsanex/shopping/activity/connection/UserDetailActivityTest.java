/*
 * Opens the detail screen for member 2 as seed user 1. It checks the shown fields, the dial and
 * back buttons, a friend request the server keeps once, and a note name edited in a dialog. The
 * note is saved on user 1 and then shown in place of the nickname.
 */
package com.melsanex.shopping.activity.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.melsanex.shopping.R;
import com.melsanex.shopping.ScreenTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

public class UserDetailActivityTest extends ScreenTestBase {

    private UserDetailActivity open() {
        // The member id is passed as the String "2", not as an int.
        return start(UserDetailActivity.class, "member_id", "2");
    }

    @Test
    public void showsTheUserDialsAndGoesBack() {
        UserDetailActivity activity = open();
        assertEquals("小红", text(activity, R.id.contact_top));
        assertEquals("13800000002", text(activity, R.id.contact_phone));
        assertEquals("在线", text(activity, R.id.user_online_status));
        // The nickname line stays hidden while user 1 has no note for member 2.
        assertEquals(View.GONE, activity.findViewById(R.id.contact_below).getVisibility());
        click(activity, R.id.contact_phone);
        // The phone field starts a dial intent carrying the number; nothing is called.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
        click(activity, R.id.btn_left);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void friendRequestIsKeptOnceByTheServer() {
        UserDetailActivity activity = open();
        click(activity, R.id.ac_bt_add_friend);
        assertEquals("好友请求已发送", toast());
        // User 2's friend_requests holds requester 1 once. A second click only shows the toast
        // saying a request was already sent.
        assertEquals("[\"1\"]", ShopServer.find("users", "member_id", "2").get("friend_requests").toString());
        click(activity, R.id.ac_bt_add_friend);
        assertEquals("已发送过好友请求", toast());
    }

    @Test
    public void noteNameIsKeptAndShownAboveTheNickname() {
        UserDetailActivity activity = open();
        click(activity, R.id.ac_ll_note_name);
        // The latest dialog is the note-name dialog opened by the click above.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_note_name)).setText("红红");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the save request and its reply update the screen before the checks.
        idle();
        // The note is stored on the viewer, member 1, under the key of the viewed member, "2".
        assertEquals("红红", ShopServer.find("users", "member_id", "1").getAsJsonObject("notes").get("2").getAsString());
        assertEquals("红红", text(activity, R.id.contact_top));
        assertEquals("昵称: 小红", text(activity, R.id.contact_below));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contact_below).getVisibility());
    }
}
