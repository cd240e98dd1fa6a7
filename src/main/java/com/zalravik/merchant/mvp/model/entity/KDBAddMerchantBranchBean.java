/*
 * Holds one branch record with numeric bankId and id and String code, cityId, provinceId and name.
 * Each String getter returns "" when the field is null or empty.
 */
package com.zalravik.merchant.mvp.model.entity;

import android.text.TextUtils;

public class KDBAddMerchantBranchBean {

    private int bankId;
    private String branchBankCode;
    /**
     * cityId and provinceId are kept as Strings, unlike bankId and id, so an unset value reads ""
     * through its getter rather than 0. Comparing them to int ids needs a conversion.
     */
    private String cityId;
    private int id;
    private String name;
    private String provinceId;

    public int getBankId() {
        return bankId;
    }

    public String getBranchBankCode() {
        return TextUtils.isEmpty(branchBankCode) ? "" : branchBankCode;
    }

    public String getCityId() {
        return TextUtils.isEmpty(cityId) ? "" : cityId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getProvinceId() {
        return TextUtils.isEmpty(provinceId) ? "" : provinceId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public void setBranchBankCode(String branchBankCode) {
        this.branchBankCode = branchBankCode;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
