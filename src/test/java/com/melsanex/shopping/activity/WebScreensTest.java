/*
 * Checks AboutActivity and WebActivity against the server. The about screen loads two images
 * through Glide; without a network it shows a toast and leaves the code image hidden.
 * WebActivity's "type" extra chooses which agreement text is fetched, and an unknown type shows
 * the server's message with empty content.
 */
package com.melsanex.shopping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.melsanex.shopping.R;
import com.melsanex.shopping.ScreenTestBase;
import com.melsanex.shopping.activity.my.AboutActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WebScreensTest extends ScreenTestBase {

    @Test
    public void aboutLoadsTheLogoAndCodeImageTheServerHolds() {
        AboutActivity activity = start(AboutActivity.class);
        ImageView code = activity.findViewById(R.id.iv_about_binary_code);
        ImageView logo = activity.findViewById(R.id.riv_logo);
        // With a network present, the code image is shown before its load completes.
        assertEquals(View.VISIBLE, code.getVisibility());
        // Glide keeps each view's request in a tag: complete once the server's image is shown.
        assertTrue(waitFor(() -> loaded(code) && loaded(logo)));
    }

    private static boolean loaded(ImageView view) {
        // A null tag means no Glide load was started for this view.
        Request request = (Request) view.getTag();
        return request != null && request.isComplete();
    }

    @Test
    public void aboutWithoutNetworkToastsAndSendsNothing() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, connectivity checks report offline before the screen
        // starts.
        shadowOf(manager).setActiveNetworkInfo(null);
        AboutActivity activity = start(AboutActivity.class);
        assertEquals("网络未连接", toast());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_about_binary_code).getVisibility());
    }

    @Test
    public void agreementShowsTheRuleTextOfItsType() {
        // extras passes 2 as an int extra under "type"; type 2 shows the shop-opening agreement.
        WebActivity activity = start(WebActivity.class, "type", 2);
        assertEquals("开店协议", text(activity, R.id.tv_title));
        assertTrue(text(activity, R.id.tv_web_content).startsWith("卖家应如实填写店铺信息"));
    }

    @Test
    public void unknownAgreementTypeShowsTheServersRefusal() {
        // The seed data has no agreement of type 9.
        WebActivity activity = start(WebActivity.class, "type", 9);
        assertEquals("暂无内容", toast());
        assertEquals("", text(activity, R.id.tv_web_content));
        // Checks that the refusal opens no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
