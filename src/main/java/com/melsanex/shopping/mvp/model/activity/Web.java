/*
 * Holds a title and content pair that Web1View receives through success.
 */
package com.melsanex.shopping.mvp.model.activity;

public class Web {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
