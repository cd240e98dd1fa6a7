/*
 * Holds one bank card record: its status, card number, bank name and creation time.
 */
package com.zalravik.merchant.mvp.model.entity

class BankRecordListBean {
    var status: Int = 0
    var cardNo: String = ""
    var bankName: String = ""
    var createTime: String = ""
}
