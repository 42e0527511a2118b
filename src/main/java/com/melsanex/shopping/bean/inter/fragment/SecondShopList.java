/*
 * Empty type that SecondBusinessView receives through success, with no fields.
 */
package com.melsanex.shopping.bean.inter.fragment;

public class SecondShopList {
}
