/*
 * Holds two lists, one of machine entries and one of ticket entries, and flattens them into
 * display rows through convertList. convertList pairs the lists by position, taking the machine sn
 * from one side and the ticket sn, product name and cash status from the other. When the sizes
 * differ it pads the shorter side with empty strings and 0. Both list getters return an empty list
 * instead of null, which lets convertList read sizes without null checks.
 */
package com.zalravik.merchant.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordPageDetailBean {

    /**
     * Both lists may be null until set; read them through the getters to get an empty list
     * instead.
     */
    private List<MachineInfoListBean> machineInfoList;
    private List<TicketInfoListBean> ticketInfoList;

    /**
     * data must not be null. The result is always a new list with one row per index up to the
     * larger of the two sizes, so two empty lists give an empty result.
     */
    public static List<ExchangeRecordPageDetailListBean> convertList(ExchangeRecordPageDetailBean data) {
        List<ExchangeRecordPageDetailListBean> resultList = new ArrayList<>();

        List<MachineInfoListBean> machineList = data.getMachineInfoList();
        List<TicketInfoListBean> ticketList = data.getTicketInfoList();
        // With equal sizes no padding is applied, so every element must be non-null or getSn
        // throws NullPointerException.
        if (machineList.size() == ticketList.size()) {
            // Returns the same empty list the loop would leave, just without entering it.
            if (machineList.size() == 0) {
                return resultList;
            }

            for (int i = 0; i < machineList.size(); i++) {
                MachineInfoListBean machineBean = machineList.get(i);
                TicketInfoListBean ticketBean = ticketList.get(i);

                ExchangeRecordPageDetailListBean listBean = new ExchangeRecordPageDetailListBean();
                listBean.setMachineSn(machineBean.getSn());
                listBean.setCouponSn(ticketBean.getSn());
                listBean.setCouponFrom(ticketBean.getProductName());
                // Values copied here may be null, but the row's String getters turn null into "",
                // so rows still display; expireTime is never set by this method.
                listBean.setCashStatus(ticketBean.getCashStatus());

                resultList.add(listBean);
            }
        } else {
            // Sizes differ: pad the shorter side with empty values
            for (int i = 0; i < (machineList.size() > ticketList.size() ? machineList.size() : ticketList.size()); i++) {
                MachineInfoListBean machineBean = machineList.size() > i ? machineList.get(i) : null;
                TicketInfoListBean ticketBean = ticketList.size() > i ? ticketList.get(i) : null;

                ExchangeRecordPageDetailListBean listBean = new ExchangeRecordPageDetailListBean();
                listBean.setMachineSn(machineBean == null ? "" : machineBean.getSn());
                listBean.setCouponSn(ticketBean == null ? "" : ticketBean.getSn());
                listBean.setCouponFrom(ticketBean == null ? "" : ticketBean.getProductName());
                // A padded row's cashStatus of 0 is the same as a real 0 from a ticket, so the two
                // cannot be told apart in the rows.
                listBean.setCashStatus(ticketBean == null ? 0 : ticketBean.getCashStatus());

                resultList.add(listBean);
            }
        }

        return resultList;
    }

    public List<MachineInfoListBean> getMachineInfoList() {
        // The fresh empty list is not stored, so adding to it does not change this bean.
        return machineInfoList == null ? new ArrayList<>() : machineInfoList;
    }

    public List<TicketInfoListBean> getTicketInfoList() {
        return ticketInfoList == null ? new ArrayList<>() : ticketInfoList;
    }

    public void setMachineInfoList(List<MachineInfoListBean> machineInfoList) {
        this.machineInfoList = machineInfoList;
    }

    public void setTicketInfoList(List<TicketInfoListBean> ticketInfoList) {
        this.ticketInfoList = ticketInfoList;
    }

    /**
     * A static nested class, so instances need no enclosing ExchangeRecordPageDetailBean.
     */
    public static class MachineInfoListBean {

        private String createTime;
        private int id;
        private int machineExchangeId;
        private int productId;
        /**
         * productName is an Object rather than a String, and convertList does not read it; only
         * the ticket's productName reaches the rows.
         */
        private Object productName;
        private String sn;
        private int type;
        private String updateTime;

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getMachineExchangeId() {
            return machineExchangeId;
        }

        public int getProductId() {
            return productId;
        }

        public Object getProductName() {
            return productName;
        }

        public String getSn() {
            return sn;
        }

        public int getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMachineExchangeId(int machineExchangeId) {
            this.machineExchangeId = machineExchangeId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(Object productName) {
            this.productName = productName;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    public static class TicketInfoListBean {
        /**
         * cashStatus is the only int copied into rows, and convertList also uses 0 for it when the
         * ticket side is missing.
         */
        private int cashStatus;
        private String createTime;
        private int id;
        private int machineExchangeId;
        private int productId;
        private String productName;
        private String sn;
        private int type;
        private String updateTime;

        public int getCashStatus() {
            return cashStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getMachineExchangeId() {
            return machineExchangeId;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getSn() {
            return sn;
        }

        public int getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCashStatus(int cashStatus) {
            this.cashStatus = cashStatus;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMachineExchangeId(int machineExchangeId) {
            this.machineExchangeId = machineExchangeId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
