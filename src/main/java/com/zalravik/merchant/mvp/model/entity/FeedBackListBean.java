/*
 * Holds one record of content, reply, picture, time, type and id fields, and can be written
 * through Java serialization because it implements Serializable. Setters store whatever they
 * receive, including null. Every String getter turns a null or empty field into "", so callers can
 * use the result without a null check. The int fields are not normalized and read 0 until set.
 */
package com.zalravik.merchant.mvp.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class FeedBackListBean implements Serializable {

    private String content;
    private String createTime;
    private int id;
    private int makerId;
    private String makerRealname;
    private String mobile;
    private String picture;
    private String reply;
    private int suggestTypeId;
    private String updateTime;
    /**
     * Kept as an int like id and makerId, so it reads 0 until setbFavorite is called.
     */
    private int bFavorite;
    private String typeName;

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so a field set to null and
     * one set to "" both come back as "". The stored value itself is not changed.
     */
    public String getContent() {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    public String getCreateTime() {
        return TextUtils.isEmpty(createTime) ? "" : createTime;
    }

    public int getId() {
        return id;
    }

    public int getMakerId() {
        return makerId;
    }

    public String getMakerRealname() {
        return TextUtils.isEmpty(makerRealname) ? "" : makerRealname;
    }

    public String getMobile() {
        return TextUtils.isEmpty(mobile) ? "" : mobile;
    }

    public String getPicture() {
        return TextUtils.isEmpty(picture) ? "" : picture;
    }

    public String getReply() {
        return TextUtils.isEmpty(reply) ? "" : reply;
    }

    public int getSuggestTypeId() {
        return suggestTypeId;
    }

    public String getTypeName() {
        return TextUtils.isEmpty(typeName) ? "" : typeName;
    }

    public String getUpdateTime() {
        return TextUtils.isEmpty(updateTime) ? "" : updateTime;
    }

    public int getbFavorite() {
        return bFavorite;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMakerId(int makerId) {
        this.makerId = makerId;
    }

    public void setMakerRealname(String makerRealname) {
        this.makerRealname = makerRealname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setSuggestTypeId(int suggestTypeId) {
        this.suggestTypeId = suggestTypeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setbFavorite(int bFavorite) {
        this.bFavorite = bFavorite;
    }
}
