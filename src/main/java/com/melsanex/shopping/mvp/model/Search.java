/*
 * Empty type that SearchView receives through success, with no fields.
 */
package com.melsanex.shopping.mvp.model;

public class Search {
}
