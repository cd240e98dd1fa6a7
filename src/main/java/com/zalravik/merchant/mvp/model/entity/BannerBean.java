/*
 * Data of one home banner: the image and title to show, serviceType choosing the target,
 * extendedField as raw JSON text from which a BannerWebBean is read, and isCanShare with the share
 * title and content. Serializable, so a banner can be carried in an Intent or Bundle.
 */
package com.zalravik.merchant.mvp.model.entity;

import java.io.Serializable;

/**
 * A home banner; extendedField is JSON text ({"url": ...}), serviceType 2 = web page, 5 = mini program.
 */
public class BannerBean implements Serializable {

    /**
     * Fixed, so a serialized banner stays readable as long as the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private String image;
    private String title;
    /**
     * Kept as a string; turning it into a BannerWebBean is left to the caller.
     */
    private String extendedField;
    private int serviceType;
    private int isCanShare;
    private String shareTitle;
    private String shareContent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExtendedField() {
        return extendedField;
    }

    public void setExtendedField(String extendedField) {
        this.extendedField = extendedField;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getIsCanShare() {
        return isCanShare;
    }

    public void setIsCanShare(int isCanShare) {
        this.isCanShare = isCanShare;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }
}
