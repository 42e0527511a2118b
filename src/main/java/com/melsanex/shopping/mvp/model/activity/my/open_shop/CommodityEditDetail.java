/*
 * Wraps the goods_spec list; CommoditySpecificationsAddView receives GoodsSpecBean lists through
 * specListSuccess.
 */
package com.melsanex.shopping.mvp.model.activity.my.open_shop;

import java.util.List;

public class CommodityEditDetail {
    private List<GoodsSpecBean> goods_spec;

    public List<GoodsSpecBean> getGoods_spec() {
        return goods_spec;
    }

    public static class GoodsSpecBean {
    }
}
