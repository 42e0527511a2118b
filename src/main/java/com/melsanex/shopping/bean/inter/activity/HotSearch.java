/*
 * Empty type passed to SearchView.hotSearch; it declares no fields.
 */
package com.melsanex.shopping.bean.inter.activity;

public class HotSearch {
}
