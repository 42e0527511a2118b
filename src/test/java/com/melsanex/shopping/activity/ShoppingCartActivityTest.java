/*
 * Drives the cart screen against the seed data. It checks row text, the plus and minus buttons and
 * deleting a line, and that an unknown token clears the stored sign-in. The row helpers read views
 * from the RecyclerView's laid-out children, and tap clicks one, then reads that line's goods_num
 * back from the server's carts table.
 */
package com.melsanex.shopping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melsanex.shopping.R;
import com.melsanex.shopping.ScreenTestBase;
import com.melsanex.shopping.utils.AppUtils;

import org.junit.Test;

import shopserver.ShopServer;

public class ShoppingCartActivityTest extends ScreenTestBase {

    private RecyclerView mList;

    private TextView row(int position, int id) {
        // Laid-out child indexes match adapter positions only while the list is not scrolled.
        return mList.getChildAt(position).findViewById(id);
    }

    private String tap(int position, int id, String cartId) {
        row(position, id).performClick();
        idle();
        // Returns the server's stored count rather than the displayed one.
        return ShopServer.find("carts", "cart_id", cartId).get("goods_num").getAsString();
    }

    @Test
    public void theUsersLinesCountChangesAndDeletes() {
        mList = start(ShoppingCartActivity.class).findViewById(R.id.rv_list);
        assertEquals(3, mList.getAdapter().getItemCount());
        assertEquals("小红的小店 纯棉T恤 ¥64.00", row(0, R.id.cb_shop_cart).getText().toString());
        assertEquals("3", tap(0, R.id.tv_shop_cart_plus, "1"));
        assertEquals("3", row(0, R.id.tv_shop_cart_count).getText().toString());
        // The minus tap leaves cart 2 at 1 on the server and shows a toast saying the count is
        // wrong.
        assertEquals("1", tap(1, R.id.tv_shop_cart_minus, "2"));
        assertEquals("数量不正确", toast());
        row(1, R.id.tv_item_action).performClick();
        idle();
        // The delete removes cart 2 from the server's table.
        assertNull(ShopServer.find("carts", "cart_id", "2"));
        // After the delete, cart 3 moves up to position 1, so this tap targets it.
        assertEquals("2", tap(1, R.id.tv_shop_cart_plus, "3"));
    }

    @Test
    public void unknownTokenToastsAndSignsOut() {
        // A token the server doesn't know replaces the seed one before the screen starts.
        signIn("gone");
        start(ShoppingCartActivity.class);
        assertEquals("登录已过期,请重新登录", toast());
        // After the rejection the stored token is gone, so getToken returns "".
        assertEquals("", AppUtils.getToken());
    }
}
