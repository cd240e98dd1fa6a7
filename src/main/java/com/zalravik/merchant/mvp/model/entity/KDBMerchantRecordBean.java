/*
 * Holds the fields of one record: address and name Strings, several idCard and picture Strings,
 * and numeric ids for province, city, county, bank, branch and an mcc entry. Only some String
 * getters map null or empty to "": cardNo, the two cer dates, the picture and idCard fields, name
 * and realname. Address, bankName, bankBranchName, fullName, merchantMccName, remark and
 * settFullName come back raw and may be null. Four ids are boxed Integers that start at -1, while
 * the remaining int ids start at 0.
 */
package com.zalravik.merchant.mvp.model.entity;

import android.text.TextUtils;

public class KDBMerchantRecordBean {

    private String address;
    private String bankBranchName;
    private String bankName;
    private String cardNo;
    private String cerExpDate;
    private String cerStrDate;
    private int cityId;
    private int countyId;
    private String fullName;
    private String handInIdCardPic;
    private String idCard;
    private String idCardBackPic;
    private String idCardFrontPic;

    private int merchantMccId;
    private String merchantMccName;
    private String name;
    private int provinceId;
    private String realname;
    private String remark;
    private String settFullName;

    /**
     * These four start at -1, whereas cityId, countyId, provinceId and merchantMccId start at 0.
     * Code that checks whether an id was chosen has to compare against the default that matches
     * the field.
     */
    private Integer bankId = -1;
    private Integer bankBranchId = -1;
    private Integer settProvinceId = -1;
    private Integer settCityId = -1;

    /**
     * Returns the stored value as is, so callers must allow for null here, unlike getCardNo below.
     */
    public String getAddress() {
        return address;
    }

    /**
     * Unboxes the Integer, so this getter returns -1 before any set and relies on the field being
     * non-null at read time. The same holds for getBankId, getSettCityId and getSettProvinceId.
     */
    public int getBankBranchId() {
        return bankBranchId;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public int getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both come back as "". The field keeps
     * whatever setCardNo stored.
     */
    public String getCardNo() {
        return TextUtils.isEmpty(cardNo) ? "" : cardNo;
    }

    public String getCerExpDate() {
        return TextUtils.isEmpty(cerExpDate) ? "" : cerExpDate;
    }

    public String getCerStrDate() {
        return TextUtils.isEmpty(cerStrDate) ? "" : cerStrDate;
    }

    public int getCityId() {
        return cityId;
    }

    public int getCountyId() {
        return countyId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getHandInIdCardPic() {
        return TextUtils.isEmpty(handInIdCardPic) ? "" : handInIdCardPic;
    }

    public String getIdCard() {
        return TextUtils.isEmpty(idCard) ? "" : idCard;
    }

    public String getIdCardBackPic() {
        return TextUtils.isEmpty(idCardBackPic) ? "" : idCardBackPic;
    }

    public String getIdCardFrontPic() {
        return TextUtils.isEmpty(idCardFrontPic) ? "" : idCardFrontPic;
    }

    public int getMerchantMccId() {
        return merchantMccId;
    }

    public String getMerchantMccName() {
        return merchantMccName;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getRealname() {
        return TextUtils.isEmpty(realname) ? "" : realname;
    }

    public String getRemark() {
        return remark;
    }

    public int getSettCityId() {
        return settCityId;
    }

    /**
     * Like getFullName, returned without a fallback, so it may be null even when fullName holds a
     * value.
     */
    public String getSettFullName() {
        return settFullName;
    }

    public int getSettProvinceId() {
        return settProvinceId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Takes a primitive int and boxes it, so values stored through this setter and the other three
     * Integer setters are never null.
     */
    public void setBankBranchId(int bankBranchId) {
        this.bankBranchId = bankBranchId;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCerExpDate(String cerExpDate) {
        this.cerExpDate = cerExpDate;
    }

    public void setCerStrDate(String cerStrDate) {
        this.cerStrDate = cerStrDate;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCountyId(int countyId) {
        this.countyId = countyId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHandInIdCardPic(String handInIdCardPic) {
        this.handInIdCardPic = handInIdCardPic;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardBackPic(String idCardBackPic) {
        this.idCardBackPic = idCardBackPic;
    }

    public void setIdCardFrontPic(String idCardFrontPic) {
        this.idCardFrontPic = idCardFrontPic;
    }

    public void setMerchantMccId(int merchantMccId) {
        this.merchantMccId = merchantMccId;
    }

    public void setMerchantMccName(String merchantMccName) {
        this.merchantMccName = merchantMccName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSettCityId(int settCityId) {
        this.settCityId = settCityId;
    }

    public void setSettFullName(String settFullName) {
        this.settFullName = settFullName;
    }

    public void setSettProvinceId(int settProvinceId) {
        this.settProvinceId = settProvinceId;
    }


}
