/*
 * Plain data holder for one delivery address: the list screen flags the chosen entry with select,
 * and isDefault carries the default marker as an int instead of a boolean. Serializable, so a bean
 * can be put in an Intent or Bundle as a whole.
 */
package com.zalravik.merchant.mvp.model.entity;

import java.io.Serializable;

/**
 * A delivery address; isDefault 1 = default; select is the list screen's check mark (not sent).
 */
public class AddressInfoBean implements Serializable {

    /**
     * Fixed, so serialized copies stay readable as long as the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private String mobile;
    private String area;
    private String address;
    private int isDefault;
    /**
     * Screen-side flag only; false until set.
     */
    private boolean select;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
