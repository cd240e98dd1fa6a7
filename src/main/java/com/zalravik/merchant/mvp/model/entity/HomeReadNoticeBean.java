/*
 * Holds the title, detail text and type code of one notice shown on the home screen; type is a
 * plain int whose meaning is not fixed in this class.
 */
package com.zalravik.merchant.mvp.model.entity;

/**
 * The latest notice line of the home screen.
 */
public class HomeReadNoticeBean {

    private String title;
    private String detail;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
