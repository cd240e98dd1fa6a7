/*
 * Three-level data tree for a province, city and county picker: each level holds an id and a name,
 * and the upper two also hold the list of the next level. All three types return their name both
 * as the picker text and from toString, so a list of them can be shown directly. The classes have
 * only getters and setters, and a missing name gives null text.
 */
package com.zalravik.merchant.mvp.model.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of the region picker (from the cached region JSON), with its cities and their counties.
 */
public class AddMerchantCityPickerBean implements IPickerViewData {

    /**
     * Region id; 0 until set.
     */
    private int id;
    private String name;
    /**
     * Cities of this province; null until set.
     */
    private List<CityBean> children;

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

    public List<CityBean> getChildren() {
        return children;
    }

    public void setChildren(List<CityBean> children) {
        this.children = children;
    }

    /**
     * Text of the picker item: the name.
     */
    @Override
    public String getPickerViewText() {
        // Read by the picker for the item's label.
        return name;
    }

    @Override
    public String toString() {
        // Returns the same text, so string conversion shows the name.
        return getPickerViewText();
    }

    /**
     * A city with its counties.
     */
    public static class CityBean implements IPickerViewData {

        private int id;
        private String name;
        /**
         * Counties of this city, typed as CountryBean.
         */
        private List<CountryBean> children;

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

        public List<CountryBean> getChildren() {
            return children;
        }

        public void setChildren(List<CountryBean> children) {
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

    /**
     * A county.
     */
    public static class CountryBean implements IPickerViewData {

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

        /**
         * Text of the picker item: the name.
         */
        @Override
        public String getPickerViewText() {
            // Read by the picker for the county's label.
            return name;
        }

        @Override
        public String toString() {
            return getPickerViewText();
        }
    }
}
