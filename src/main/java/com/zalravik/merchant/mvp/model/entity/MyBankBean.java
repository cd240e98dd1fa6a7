/*
 * Plain holder of a merchant's settlement card: card number, bank name and branch name. Each field
 * is read and written through its getter and setter with no checks, so any of them may be null.
 */
package com.zalravik.merchant.mvp.model.entity;

/**
 * The merchant's settlement card.
 */
public class MyBankBean {

    private String cardNo;
    private String bankName;
    private String bankBranchName;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }
}
