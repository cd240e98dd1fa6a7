/*
 * Holds one option with id, sort, bAble and a select flag, and exposes its name field only through
 * the description accessors.
 */
package com.zalravik.merchant.mvp.model.entity;

import android.text.TextUtils;

public class FeedBackTypeBean {

    private int id;
    private String name;
    private int sort;
    private int bAble;
    private boolean select;

    /**
     * Reads the name field and returns "" when it is null or empty, while setDescription writes
     * the same field unchanged.
     */
    public String getDescription() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public int getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }

    public int getbAble() {
        return bAble;
    }

    public boolean isSelect() {
        return select;
    }

    public void setDescription(String description) {
        this.name = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setbAble(int bAble) {
        this.bAble = bAble;
    }
}
