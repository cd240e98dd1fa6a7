/*
 * Holds a branch name and its number as two Strings that are stored and returned unchanged, with
 * no null handling.
 */
package com.zalravik.merchant.mvp.model.entity;

public class GTBranchBean {
    private String lbnkNm;
    private String wcLbnkNo;

    public String getLbnkNm() {
        return lbnkNm;
    }

    public String getWcLbnkNo() {
        return wcLbnkNo;
    }

    public void setLbnkNm(String lbnkNm) {
        this.lbnkNm = lbnkNm;
    }

    public void setWcLbnkNo(String wcLbnkNo) {
        this.wcLbnkNo = wcLbnkNo;
    }
}
