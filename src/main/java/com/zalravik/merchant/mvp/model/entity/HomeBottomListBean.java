/*
 * Holds one list entry with an id, a double amount and a payment time String. The time getter
 * gives "" in place of null or empty, while the numbers read 0 until set.
 */
package com.zalravik.merchant.mvp.model.entity;

import android.text.TextUtils;

public class HomeBottomListBean {
    private double amount;
    private int id;
    private String payDateTime;

    public double getAmount() {
        return amount;
    }

    public int getId() {
        return id;
    }

    public String getPayDateTime() {
        return TextUtils.isEmpty(payDateTime) ? "" : payDateTime;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPayDateTime(String payDateTime) {
        this.payDateTime = payDateTime;
    }
}
