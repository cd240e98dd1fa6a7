/*
 * Carries one entry for a picker list, with mcc code, name, type and sup fields, and supplies the
 * picker label from the name through IPickerViewData.
 */
package com.zalravik.merchant.mvp.model.entity;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * Items for a picker via IPickerViewData. Getters here return raw values, so any of them may
 * be null.
 */
public class GTAddMerchantRangeBean implements IPickerViewData {
    private String mccCd;
    private String mccNm;
    private String mccTyp;
    private String mccTypNm;
    private String supMccCd;
    private String supMccNm;

    public String getMccCd() {
        return mccCd;
    }

    public String getMccNm() {
        return mccNm;
    }

    public String getMccTyp() {
        return mccTyp;
    }

    public String getMccTypNm() {
        return mccTypNm;
    }

    @Override
    public String getPickerViewText() {
        // The label is mccNm returned as stored, with no empty-string fallback, so an entry whose
        // name was never set passes null to the picker. The KDB range bean falls back to ""
        // instead.
        return getMccNm();
    }

    public String getSupMccCd() {
        return supMccCd;
    }

    public String getSupMccNm() {
        return supMccNm;
    }

    public void setMccCd(String mccCd) {
        this.mccCd = mccCd;
    }

    public void setMccNm(String mccNm) {
        this.mccNm = mccNm;
    }

    public void setMccTyp(String mccTyp) {
        this.mccTyp = mccTyp;
    }

    public void setMccTypNm(String mccTypNm) {
        this.mccTypNm = mccTypNm;
    }

    public void setSupMccCd(String supMccCd) {
        this.supMccCd = supMccCd;
    }

    public void setSupMccNm(String supMccNm) {
        this.supMccNm = supMccNm;
    }
}
