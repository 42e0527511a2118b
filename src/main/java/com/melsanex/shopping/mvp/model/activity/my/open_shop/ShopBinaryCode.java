/*
 * Holds a store name and a code string that ShopBinaryCodeView receives through success.
 */
package com.melsanex.shopping.mvp.model.activity.my.open_shop;

public class ShopBinaryCode {
    private String store_name;
    private String code;

    public String getStore_name() {
        return store_name;
    }

    public String getCode() {
        return code;
    }
}
