/*
 * Holds two totals, a double tradeAmount and an int tradeTotal, passed through unchanged and 0
 * until set.
 */
package com.zalravik.merchant.mvp.model.entity;

public class HomeDataBean {
    private double tradeAmount;
    private int tradeTotal;

    public double getTradeAmount() {
        return tradeAmount;
    }

    public int getTradeTotal() {
        return tradeTotal;
    }

    public void setTradeAmount(double tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public void setTradeTotal(int tradeTotal) {
        this.tradeTotal = tradeTotal;
    }
}
