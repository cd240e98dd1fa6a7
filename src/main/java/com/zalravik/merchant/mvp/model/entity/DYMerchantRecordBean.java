/*
 * Holds one merchant record as a flat set of mutable properties: bank account and branch details,
 * region codes and names, identity document values and picture references, several fee values, and
 * id, status and type numbers. Each field has a plain getter and setter with no validation,
 * conversion or cross-field check, so whatever a caller or mapper sets is returned unchanged. Only
 * getMerchantName substitutes a value, turning null into an empty string. Every other String
 * getter may return null, and every numeric getter returns 0 or 0.0 when its setter was never
 * called.
 */
package com.zalravik.merchant.mvp.model.entity;

/**
 * There is only the implicit no-argument constructor, so a new instance starts with every String
 * null, every double 0.0 and every int 0 until setters run.
 */
public class DYMerchantRecordBean {

    /**
     * All fee values are doubles, so decimal amounts are held in binary floating point; adding 0.1
     * and 0.2, for example, yields 0.30000000000000004, so code that displays or compares fees
     * should round first.
     */
    private double aliFee;
    private String bankBranchName;
    /**
     * The picture fields and icon are plain strings; nothing here loads, checks or resolves what
     * they refer to.
     */
    private String bankCardPic;
    private String bankCityCode;
    private String bankCityName;
    /**
     * Bank, province, city and county codes are stored separately from their names, and no setter
     * keeps a code and its name in step, so changing one leaves the other as it was.
     */
    private String bankCode;
    private String bankName;
    private String bankProvinceCode;
    private String bankProvinceName;
    private String branchBankCode;
    /**
     * cardNo and idCard are stored and returned exactly as set, with no formatting, masking or
     * length check.
     */
    private String cardNo;
    /**
     * cerExpDate and cerStrDate are raw strings; nothing here parses their format or checks that
     * the start comes before the expiry.
     */
    private String cerExpDate;
    private String cerStrDate;
    private String cityCode;
    private String cityName;
    private double cloudCreditFee;
    private double cloudDebitFee;
    private String countyCode;
    private String countyName;
    /**
     * createTime is also kept as text, so any ordering or time-zone handling has to happen in the
     * code that reads it.
     */
    private String createTime;
    private double creditFee;
    /**
     * Like the other fee fields, d0FeeQuota defaults to 0.0, which cannot be told apart from an
     * explicit zero.
     */
    private double d0FeeQuota;
    private double debitFee;
    /**
     * debitFeeLimit, limitCreditFee and limitDebitFee are stored independently of debitFee and
     * creditFee; no setter checks a fee against a limit.
     */
    private double debitFeeLimit;
    private String detailAddress;
    private String doorPic;
    private String fullName;
    private String handInIdCardPic;
    private String icon;
    /**
     * id, status and type are primitive ints that default to 0, so an unset value reads the same
     * as a real 0; no constants for status or type exist here, so the meaning of their numbers
     * rests with the code that sets and reads them.
     */
    private int id;
    private String idCard;
    private String idCardBackPic;
    private String idCardFrontPic;
    private double limitCreditFee;
    private double limitDebitFee;
    private String mccCode;
    private String merchantMccName;
    private String merchantName;
    private String mobile;
    private String name;
    private String provinceId;
    private String provinceName;
    private String realname;
    private String remark;
    private String settFullName;
    private String sn;
    private int status;
    private int type;
    private double unionCreditFee;
    private double unionDebitFee;
    private double vipFee;
    private double wxFee;

    /**
     * Returns 0.0 when setAliFee was never called.
     */
    public double getAliFee() {
        return aliFee;
    }

    public void setAliFee(double aliFee) {
        this.aliFee = aliFee;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public String getBankCardPic() {
        return bankCardPic;
    }

    public void setBankCardPic(String bankCardPic) {
        this.bankCardPic = bankCardPic;
    }

    public String getBankCityCode() {
        return bankCityCode;
    }

    public void setBankCityCode(String bankCityCode) {
        this.bankCityCode = bankCityCode;
    }

    public String getBankCityName() {
        return bankCityName;
    }

    public void setBankCityName(String bankCityName) {
        this.bankCityName = bankCityName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankProvinceCode() {
        return bankProvinceCode;
    }

    public void setBankProvinceCode(String bankProvinceCode) {
        this.bankProvinceCode = bankProvinceCode;
    }

    public String getBankProvinceName() {
        return bankProvinceName;
    }

    public void setBankProvinceName(String bankProvinceName) {
        this.bankProvinceName = bankProvinceName;
    }

    public String getBranchBankCode() {
        return branchBankCode;
    }

    public void setBranchBankCode(String branchBankCode) {
        this.branchBankCode = branchBankCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCerExpDate() {
        return cerExpDate;
    }

    public void setCerExpDate(String cerExpDate) {
        this.cerExpDate = cerExpDate;
    }

    public String getCerStrDate() {
        return cerStrDate;
    }

    public void setCerStrDate(String cerStrDate) {
        this.cerStrDate = cerStrDate;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public double getCloudCreditFee() {
        return cloudCreditFee;
    }

    public void setCloudCreditFee(double cloudCreditFee) {
        this.cloudCreditFee = cloudCreditFee;
    }

    public double getCloudDebitFee() {
        return cloudDebitFee;
    }

    public void setCloudDebitFee(double cloudDebitFee) {
        this.cloudDebitFee = cloudDebitFee;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getCreditFee() {
        return creditFee;
    }

    public void setCreditFee(double creditFee) {
        this.creditFee = creditFee;
    }

    public double getD0FeeQuota() {
        return d0FeeQuota;
    }

    public void setD0FeeQuota(double d0FeeQuota) {
        this.d0FeeQuota = d0FeeQuota;
    }

    public double getDebitFee() {
        return debitFee;
    }

    public void setDebitFee(double debitFee) {
        this.debitFee = debitFee;
    }

    public double getDebitFeeLimit() {
        return debitFeeLimit;
    }

    public void setDebitFeeLimit(double debitFeeLimit) {
        this.debitFeeLimit = debitFeeLimit;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getDoorPic() {
        return doorPic;
    }

    public void setDoorPic(String doorPic) {
        this.doorPic = doorPic;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getHandInIdCardPic() {
        return handInIdCardPic;
    }

    public void setHandInIdCardPic(String handInIdCardPic) {
        this.handInIdCardPic = handInIdCardPic;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Returns 0 for a record whose id was never set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Because the accessor is named getIDCardBackPic, java.beans.Introspector reports the property
     * as IDCardBackPic, since a name whose first two letters are uppercase is not decapitalized,
     * while anything that maps by field name sees idCardBackPic.
     */
    public String getIDCardBackPic() {
        return idCardBackPic;
    }

    public void setIDCardBackPic(String idCardBackPic) {
        this.idCardBackPic = idCardBackPic;
    }

    /**
     * The same naming rule applies here: the bean property is IDCardFrontPic and the field is
     * idCardFrontPic.
     */
    public String getIDCardFrontPic() {
        return idCardFrontPic;
    }

    public void setIDCardFrontPic(String idCardFrontPic) {
        this.idCardFrontPic = idCardFrontPic;
    }

    public double getLimitCreditFee() {
        return limitCreditFee;
    }

    public void setLimitCreditFee(double limitCreditFee) {
        this.limitCreditFee = limitCreditFee;
    }

    public double getLimitDebitFee() {
        return limitDebitFee;
    }

    public void setLimitDebitFee(double limitDebitFee) {
        this.limitDebitFee = limitDebitFee;
    }

    public String getMccCode() {
        return mccCode;
    }

    public void setMccCode(String mccCode) {
        this.mccCode = mccCode;
    }

    public String getMerchantMccName() {
        return merchantMccName;
    }

    public void setMerchantMccName(String merchantMccName) {
        this.merchantMccName = merchantMccName;
    }

    /**
     * Returns an empty string instead of null, so callers can call String methods on the result
     * without a check; setMerchantName(null) still stores null in the field.
     */
    public String getMerchantName() {
        return merchantName == null ? "" : merchantName;
    }

    /**
     * Stores the argument as given, without trimming, so a name with surrounding spaces is
     * returned with them.
     */
    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * Unlike getMerchantName, this returns null when no mobile value was set.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSettFullName() {
        return settFullName;
    }

    public void setSettFullName(String settFullName) {
        this.settFullName = settFullName;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * The returned number is not checked against any range; a negative value set earlier is
     * returned as is.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * unionCreditFee and unionDebitFee are not derived from creditFee or debitFee; each is set and
     * read on its own.
     */
    public double getUnionCreditFee() {
        return unionCreditFee;
    }

    public void setUnionCreditFee(double unionCreditFee) {
        this.unionCreditFee = unionCreditFee;
    }

    public double getUnionDebitFee() {
        return unionDebitFee;
    }

    public void setUnionDebitFee(double unionDebitFee) {
        this.unionDebitFee = unionDebitFee;
    }

    public double getVipFee() {
        return vipFee;
    }

    public void setVipFee(double vipFee) {
        this.vipFee = vipFee;
    }

    /**
     * Returns 0.0 until setWxFee is called.
     */
    public double getWxFee() {
        return wxFee;
    }

    public void setWxFee(double wxFee) {
        this.wxFee = wxFee;
    }
}
