/*
 * Cart callbacks: success takes an Object, and count changes and deletes report positions back.
 */
package com.melsanex.shopping.mvp.view.activity;

import com.melsanex.shopping.mvp.view.CommonView;

public interface ShopCartView extends CommonView<Object> {
    void modifyShopCartCountSuccess(String number, int index, int position);

    void deleteShopCartSuccess(int position, String cartId);
}
