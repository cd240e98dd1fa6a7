/*
 * Holds one display row of machine sn, coupon sn, coupon source, expiry time and cash status, and
 * every String getter returns an empty string instead of null.
 */
package com.zalravik.merchant.mvp.model.entity;

public class ExchangeRecordPageDetailListBean {

    /**
     * A primitive int defaulting to 0, so an unset status reads as 0.
     */
    private int cashStatus;
    private String couponFrom;
    private String couponSn;
    /**
     * convertList never fills expireTime, so it reads as "" unless setExpireTime is called
     * separately.
     */
    private String expireTime;
    private String machineSn;

    public int getCashStatus() {
        return cashStatus;
    }

    public String getCouponFrom() {
        return couponFrom == null ? "" : couponFrom;
    }

    public String getCouponSn() {
        return couponSn == null ? "" : couponSn;
    }

    public String getExpireTime() {
        return expireTime == null ? "" : expireTime;
    }

    public String getMachineSn() {
        return machineSn == null ? "" : machineSn;
    }

    public void setCashStatus(int cashStatus) {
        this.cashStatus = cashStatus;
    }

    public void setCouponFrom(String couponFrom) {
        this.couponFrom = couponFrom;
    }

    public void setCouponSn(String couponSn) {
        this.couponSn = couponSn;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setMachineSn(String machineSn) {
        this.machineSn = machineSn;
    }
}
