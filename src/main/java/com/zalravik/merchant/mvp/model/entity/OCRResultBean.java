/*
 * Holds what reading an ID card photo gave back: name, number, validity dates and the stored image
 * location. Everything is kept as a string with no parsing or validation, so the dates keep
 * whatever text form they arrived in. Any field not sent stays null.
 */
package com.zalravik.merchant.mvp.model.entity;

/**
 * What the ID card photo upload read: name, number, validity dates, and the stored image URL.
 */
public class OCRResultBean {

    private String realname;
    private String idCard;
    private String startDate;
    private String endDate;
    private String imageUrl;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
