/*
 * Groups a count, a month label and a list of child entries, each entry carrying an amount, a card
 * number, a payment time, status and sign numbers and two type codes. The getters for the list,
 * the month and several entry strings replace null with an empty list or string, so readers can
 * iterate and display without null checks, while the setters store values unchanged.
 */
package com.zalravik.merchant.mvp.model.entity;

import android.text.TextUtils;

import java.util.ArrayList;

public class DataHomeListBean {

    /**
     * count is stored on its own and is not kept equal to the size of list.
     */
    private int count;
    private ArrayList<DataHomeChildBean> list;
    private String month;

    public int getCount() {
        return count;
    }

    public ArrayList<DataHomeChildBean> getList() {
        // When list is null, a new empty list is returned on every call and is not stored, so
        // items added to it are lost; use setList to attach a list.
        return this.list == null ? new ArrayList<>() : this.list;
    }

    public String getMonth() {
        return this.month == null ? "" : this.month;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(ArrayList<DataHomeChildBean> list) {
        this.list = list;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * A non-static inner class: each instance holds a reference to an enclosing DataHomeListBean,
     * and direct creation needs an outer instance, as in outer.new DataHomeChildBean().
     */
    public class DataHomeChildBean {
        private double amount;
        private String cardNo;
        private int id;
        private int isSign;
        private String payCardAttr;
        private String payDateTime;
        private int status;
        /**
         * tradeType and productType start at -1, so an unset value differs from 0, while status
         * and isSign start at 0.
         */
        private int tradeType = -1;
        private int productType = -1;

        public double getAmount() {
            return amount;
        }

        public String getCardNo() {
            // TextUtils.isEmpty is true for both null and "", so either gives the fixed label; a
            // blank string such as " " is returned unchanged.
            return TextUtils.isEmpty(cardNo) ? "其他支付" : cardNo;
        }

        public int getId() {
            return id;
        }

        public int getIsSign() {
            return isSign;
        }

        public String getPayCardAttr() {
            return payCardAttr == null ? "" : payCardAttr;
        }

        public String getPayDateTime() {
            return payDateTime == null ? "" : payDateTime;
        }

        public int getProductType() {
            return productType;
        }

        public int getStatus() {
            return status;
        }

        public int getTradeType() {
            return tradeType;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public void setPayCardAttr(String payCardAttr) {
            this.payCardAttr = payCardAttr;
        }

        public void setPayDateTime(String payDateTime) {
            this.payDateTime = payDateTime;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTradeType(int tradeType) {
            this.tradeType = tradeType;
        }
    }
}
