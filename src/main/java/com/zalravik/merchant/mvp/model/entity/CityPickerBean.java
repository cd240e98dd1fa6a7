package com.zalravik.merchant.mvp.model.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A region of the address region picker, with its sub-regions.
 */
public class CityPickerBean implements IPickerViewData {

    private int id;
    private String name;
    private List<CityPickerBean> children;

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

    public List<CityPickerBean> getChildren() {
        return children;
    }

    public void setChildren(List<CityPickerBean> children) {
        this.children = children;
    }

    /**
     * Text of the picker item: the name.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    @Override
    public String toString() {
        return getPickerViewText();
    }
}
