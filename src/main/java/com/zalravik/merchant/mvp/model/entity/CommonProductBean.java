/*
 * Two-level filter model: a product type with its own selection state and its products, each with
 * a separate select flag. The list starts empty, so code can iterate it on a new bean, though
 * setProductList can still store null. The all flag marks the extra entry that stands for every
 * product.
 */
package com.zalravik.merchant.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A product type with its products (product filter, cached in SP "sp_product_list"); all = the "all products" entry.
 */
public class CommonProductBean {

    private int id;
    private String productTypeName;
    private boolean select;
    private boolean all;
    /**
     * Starts as an empty list; setProductList replaces it without copying.
     */
    private List<ProductListBean> productList = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isAll() {
        return all;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    /**
     * A product of a type.
     */
    public static class ProductListBean {

        private int id;
        private String name;
        /**
         * Selection of this product within the filter, kept apart from the type's select.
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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
