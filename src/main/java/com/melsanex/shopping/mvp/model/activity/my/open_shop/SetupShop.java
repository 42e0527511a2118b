package com.melsanex.shopping.mvp.model.activity.my.open_shop;

public class SetupShop {
}
