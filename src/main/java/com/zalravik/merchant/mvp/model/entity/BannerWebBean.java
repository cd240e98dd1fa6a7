/*
 * Single-field target read from a banner's extendedField; url holds either a link or an id,
 * depending on the banner's serviceType.
 */
package com.zalravik.merchant.mvp.model.entity;

/**
 * The extendedField of a banner: the web page URL or the mini-program id.
 */
public class BannerWebBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
