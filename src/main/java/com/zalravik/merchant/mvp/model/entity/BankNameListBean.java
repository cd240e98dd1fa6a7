/*
 * Holds one bank's id and name; DYAddMerchantBranchBean reuses both fields for settlement
 * branches.
 */
package com.zalravik.merchant.mvp.model.entity;

/**
 * A bank of the bank name list.
 */
public class BankNameListBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
