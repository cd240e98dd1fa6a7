/*
 * Holds one credit-card certification record: id, creation time, cardholder and card number, with
 * the time and number kept as plain strings and no formatting or masking applied here.
 */
package com.zalravik.merchant.mvp.model.entity;

/**
 * A credit-card certification record.
 */
public class CreditCertificationBean {

    private int id;
    /**
     * Time text as received; not parsed.
     */
    private String createTime;
    private String cardholder;
    private String cardNo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCardholder() {
        return cardholder;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
