package com.zalravik.merchant.mvp.model.entity;

/**
 * A bank of the payment bank list: the same id and bank name as a bank of the add-merchant list.
 */
public class PaymentAddMerchantBankBean extends DYAddMerchantBankBean {
}
