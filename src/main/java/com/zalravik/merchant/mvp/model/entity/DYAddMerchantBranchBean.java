package com.zalravik.merchant.mvp.model.entity;

/**
 * A settlement branch of the add-merchant form: an id and a name, as in the bank name list.
 */
public class DYAddMerchantBranchBean extends BankNameListBean {
}
