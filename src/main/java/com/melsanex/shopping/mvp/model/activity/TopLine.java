/*
 * Empty type that TopLineView receives through success, with no fields.
 */
package com.melsanex.shopping.mvp.model.activity;

public class TopLine {
}
