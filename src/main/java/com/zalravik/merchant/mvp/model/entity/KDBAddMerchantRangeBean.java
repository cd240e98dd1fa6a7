/*
 * Holds one entry for a picker list, made of type, code, mcc, remark and timestamp Strings plus an
 * int id, and supplies the picker label through IPickerViewData. Every String getter replaces a
 * null or empty field with "", so none of them returns null. Setters store values as given.
 */
package com.zalravik.merchant.mvp.model.entity;

import android.text.TextUtils;

import com.contrarywind.interfaces.IPickerViewData;

public class KDBAddMerchantRangeBean implements IPickerViewData {

    private String bigType;
    private String createTime;
    private String detail;
    /**
     * The only non-String field; it reads 0 until setId is called.
     */
    private int id;
    private String industryCode;
    private String mcc;
    private String merchantType;
    private String remark;
    private String smallType;
    private String updateTime;
    private String weeType;


    public String getBigType() {
        return TextUtils.isEmpty(bigType) ? "" : bigType;
    }

    public String getCreateTime() {
        return TextUtils.isEmpty(createTime) ? "" : createTime;
    }

    public String getDetail() {
        return TextUtils.isEmpty(detail) ? "" : detail;
    }

    public int getId() {
        return id;
    }

    public String getIndustryCode() {
        return TextUtils.isEmpty(industryCode) ? "" : industryCode;
    }

    public String getMcc() {
        return TextUtils.isEmpty(mcc) ? "" : mcc;
    }

    public String getMerchantType() {
        return TextUtils.isEmpty(merchantType) ? "" : merchantType;
    }

    @Override
    public String getPickerViewText() {
        // The label comes from getWeeType rather than the raw field, so an entry with no weeType
        // shows as an empty string instead of null. The other fields, such as bigType or mcc, play
        // no part in what the picker shows.
        return getWeeType();
    }

    public String getRemark() {
        return TextUtils.isEmpty(remark) ? "" : remark;
    }

    public String getSmallType() {
        return TextUtils.isEmpty(smallType) ? "" : smallType;
    }

    public String getUpdateTime() {
        return TextUtils.isEmpty(updateTime) ? "" : updateTime;
    }

    /**
     * Backs the picker label, so changing this fallback changes what every entry without a weeType
     * shows.
     */
    public String getWeeType() {
        return TextUtils.isEmpty(weeType) ? "" : weeType;
    }

    public void setBigType(String bigType) {
        this.bigType = bigType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSmallType(String smallType) {
        this.smallType = smallType;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWeeType(String weeType) {
        this.weeType = weeType;
    }


}
