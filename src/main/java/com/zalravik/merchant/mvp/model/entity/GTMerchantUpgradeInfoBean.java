/*
 * Carries a set of ints and Strings between Android components by implementing Parcelable.
 * writeToParcel flattens the fields into a Parcel, and the CREATOR rebuilds an object from it
 * through the protected constructor. Both sides depend on one shared field order, so the read
 * sequence must mirror the write sequence exactly. Getters and setters pass values through
 * unchanged, so any String may be null.
 */
package com.zalravik.merchant.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GTMerchantUpgradeInfoBean implements Parcelable {

    private int selTrmNumFlag;
    private String placeImg7;
    private int selTypeFlag;
    private String name;
    private String checkOutImg8;
    private int maxTrmNum;
    private String storeName;
    private int trmNum;
    private String doorImg6;
    private int secStatus;
    private String secReason;

    /**
     * Reads in the exact order writeToParcel writes: int, String, int, String, String, int,
     * String, int, String, int, String. Reading, say, name before selTypeFlag would shift every
     * later field onto the wrong bytes.
     */
    protected GTMerchantUpgradeInfoBean(Parcel in) {
        selTrmNumFlag = in.readInt();
        placeImg7 = in.readString();
        selTypeFlag = in.readInt();
        name = in.readString();
        checkOutImg8 = in.readString();
        maxTrmNum = in.readInt();
        storeName = in.readString();
        trmNum = in.readInt();
        doorImg6 = in.readString();
        secStatus = in.readInt();
        secReason = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel the class, so
     * renaming it or making it non-static breaks reading the object back.
     */
    public static final Creator<GTMerchantUpgradeInfoBean> CREATOR = new Creator<GTMerchantUpgradeInfoBean>() {
        @Override
        public GTMerchantUpgradeInfoBean createFromParcel(Parcel in) {
            return new GTMerchantUpgradeInfoBean(in);
        }

        @Override
        public GTMerchantUpgradeInfoBean[] newArray(int size) {
            return new GTMerchantUpgradeInfoBean[size];
        }
    };

    public String getCheckOutImg8() {
        return checkOutImg8;
    }

    public String getDoorImg6() {
        return doorImg6;
    }

    public int getMaxTrmNum() {
        return maxTrmNum;
    }

    public String getName() {
        return name;
    }

    public String getPlaceImg7() {
        return placeImg7;
    }

    public String getSecReason() {
        return secReason;
    }

    public int getSecStatus() {
        return secStatus;
    }

    public int getSelTrmNumFlag() {
        return selTrmNumFlag;
    }

    public int getSelTypeFlag() {
        return selTypeFlag;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getTrmNum() {
        return trmNum;
    }

    public void setCheckOutImg8(String checkOutImg8) {
        this.checkOutImg8 = checkOutImg8;
    }

    public void setDoorImg6(String doorImg6) {
        this.doorImg6 = doorImg6;
    }

    public void setMaxTrmNum(int maxTrmNum) {
        this.maxTrmNum = maxTrmNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlaceImg7(String placeImg7) {
        this.placeImg7 = placeImg7;
    }

    public void setSecReason(String secReason) {
        this.secReason = secReason;
    }

    public void setSecStatus(int secStatus) {
        this.secStatus = secStatus;
    }

    public void setSelTrmNumFlag(int selTrmNumFlag) {
        this.selTrmNumFlag = selTrmNumFlag;
    }

    public void setSelTypeFlag(int selTypeFlag) {
        this.selTypeFlag = selTypeFlag;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTrmNum(int trmNum) {
        this.trmNum = trmNum;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor, so no
        // CONTENTS_FILE_DESCRIPTOR bit is set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is not used. A field added to the class must be written here and read
        // in the constructor at the same position.
        dest.writeInt(selTrmNumFlag);
        dest.writeString(placeImg7);
        dest.writeInt(selTypeFlag);
        dest.writeString(name);
        dest.writeString(checkOutImg8);
        dest.writeInt(maxTrmNum);
        dest.writeString(storeName);
        dest.writeInt(trmNum);
        dest.writeString(doorImg6);
        dest.writeInt(secStatus);
        dest.writeString(secReason);
    }
}
