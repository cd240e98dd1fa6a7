/*
 * Holds a product's id and name together with whether it is currently selected.
 */
package com.zalravik.merchant.mvp.model.entity

class ChangeProductBean {
    var id: Int = 0
    var name: String = ""
    var isSelect: Boolean = false
}
