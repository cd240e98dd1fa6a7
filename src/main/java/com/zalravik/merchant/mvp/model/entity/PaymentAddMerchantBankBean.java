package com.zalravik.merchant.mvp.model.entity;

/**
 * A bank of the payment bank list.
 */
public class PaymentAddMerchantBankBean {

    private int id;
    private String bankName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
