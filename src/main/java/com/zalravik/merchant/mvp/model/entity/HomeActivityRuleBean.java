/*
 * Holds one home activity entry: the image and name to show, and url with urlType choosing how it
 * opens, as a web page link or a mini-program target.
 */
package com.zalravik.merchant.mvp.model.entity;

/**
 * An activity rule of the home screen; urlType 0 = web page, 1 = mini program.
 */
public class HomeActivityRuleBean {

    private String image;
    private String name;
    private String url;
    /**
     * Int code; this class defines no meaning for values other than 0 and 1.
     */
    private int urlType;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }
}
