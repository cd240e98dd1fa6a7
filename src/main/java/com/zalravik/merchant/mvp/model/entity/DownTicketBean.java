/*
 * Carries one record's values, almost all as strings, plus a boxed trade type. Most String getters
 * turn null into an empty string, so the values can go straight into text. getIsSignImageUrl and
 * getTradeType are the exceptions and may return null. Setters store their argument unchanged, and
 * no field is derived from another.
 */
package com.zalravik.merchant.mvp.model.entity;

public class DownTicketBean {

    private String acquirerBank;
    /**
     * amount is a String, so it is never rounded or checked; "12.50" comes back exactly as set,
     * and callers that need arithmetic must parse it themselves.
     */
    private String amount;
    private String authCode;
    private String batchNo;
    private String cardNo;
    /**
     * isSignImageUrl gets no null substitution in its getter, unlike the other string fields.
     */
    private String isSignImageUrl;
    private String machineSn;
    private String merchantName;
    private String merchantRealname;
    private String merchantSn;
    private String operator;
    private String orderNo;
    private String payBankName;
    private String payDateTime;
    private String refNo;
    private String remarks;
    private String serialNo;
    private String sign;
    private String termOfValidity;
    /**
     * tradeType is a boxed Integer and stays null until set, so unboxing it, as in int t =
     * bean.getTradeType(), throws NullPointerException for an unset value.
     */
    private Integer tradeType;

    public String getAcquirerBank() {
        // Mapping null to "" means an unset field and one set to an empty string read the same
        // through the getters.
        return acquirerBank == null ? "" : acquirerBank;
    }

    public String getAmount() {
        return amount == null ? "" : amount;
    }

    public String getAuthCode() {
        return authCode == null ? "" : authCode;
    }

    public String getBatchNo() {
        return batchNo == null ? "" : batchNo;
    }

    public String getCardNo() {
        return cardNo == null ? "" : cardNo;
    }

    public String getIsSignImageUrl() {
        // May return null; check before calling methods on the result.
        return isSignImageUrl;
    }

    public String getMachineSn() {
        return machineSn == null ? "" : machineSn;
    }

    public String getMerchantName() {
        return merchantName == null ? "" : merchantName;
    }

    public String getMerchantRealname() {
        return merchantRealname == null ? "" : merchantRealname;
    }

    public String getMerchantSn() {
        return merchantSn == null ? "" : merchantSn;
    }

    public String getOperator() {
        return operator == null ? "" : operator;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public String getPayBankName() {
        return payBankName == null ? "" : payBankName;
    }

    public String getPayDateTime() {
        return payDateTime == null ? "" : payDateTime;
    }

    public String getRefNo() {
        return refNo == null ? "" : refNo;
    }

    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public String getSerialNo() {
        return serialNo == null ? "" : serialNo;
    }

    public String getSign() {
        return sign == null ? "" : sign;
    }

    public String getTermOfValidity() {
        return termOfValidity == null ? "" : termOfValidity;
    }

    public Integer getTradeType() {
        // Returns the boxed value, which may be null, rather than a default number.
        return tradeType;
    }

    public void setAcquirerBank(String acquirerBank) {
        this.acquirerBank = acquirerBank;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Stores null as given; the getter will then return null rather than "".
     */
    public void setIsSignImageUrl(String isSignImageUrl) {
        this.isSignImageUrl = isSignImageUrl;
    }

    public void setMachineSn(String machineSn) {
        this.machineSn = machineSn;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantRealname(String merchantRealname) {
        this.merchantRealname = merchantRealname;
    }

    public void setMerchantSn(String merchantSn) {
        this.merchantSn = merchantSn;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayBankName(String payBankName) {
        this.payBankName = payBankName;
    }

    public void setPayDateTime(String payDateTime) {
        this.payDateTime = payDateTime;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTermOfValidity(String termOfValidity) {
        this.termOfValidity = termOfValidity;
    }

    public void setTradeType(Integer tradeType) {
        this.tradeType = tradeType;
    }
}
