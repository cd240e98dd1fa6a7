/*
 * Serializable holder of one notice. Every field has a plain getter and setter, so any field can
 * be written to or read from a Java serialization stream with no conversion. status is a plain
 * int, so a bean whose status is never set reads 0, which the class comment defines as unread.
 * expandData stays raw text here, and any parsing happens wherever it is read.
 */
package com.zalravik.merchant.mvp.model.entity;

import java.io.Serializable;

/**
 * A notice; status 0 = unread; expandData is JSON text (an openable notice has a "url").
 */
public class NoticeBean implements Serializable {

    /**
     * Fixed at 1, so serialized notices keep loading while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private int groupType;
    private int status;
    private String title;
    private String detail;
    private String createTime;
    private String image;
    private String expandData;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getExpandData() {
        return expandData;
    }

    public void setExpandData(String expandData) {
        this.expandData = expandData;
    }
}
