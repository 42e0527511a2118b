/*
 * Holds a url object with logo and erweima strings; Web1View receives it through aboutSuccess.
 */
package com.melsanex.shopping.mvp.model.activity.my;

public class About {
    private UrlBean url;

    public UrlBean getUrl() {
        return url;
    }

    public static class UrlBean {
        private String logo;
        private String erweima;

        public String getLogo() {
            return logo;
        }

        public String getErweima() {
            return erweima;
        }
    }
}
