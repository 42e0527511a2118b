/*
 * Holds shared int constants that other classes read as fixed values.
 */
package com.melsanex.shopping.api;

public class Constants {
    //关于我们 规则id
    public static final int ABOUT_US_RULE_ID = 5;
    public static final int NUM_2 = 2;
}
