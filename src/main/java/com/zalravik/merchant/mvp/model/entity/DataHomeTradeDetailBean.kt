/*
 * Holds one trade's detail fields: amount, fees, card and serial data, merchant name and several
 * status codes. Most fields start at 0 or an empty string, while tradeType and settleType start at
 * -1.
 */
package com.zalravik.merchant.mvp.model.entity

class DataHomeTradeDetailBean {
    var amount: Double = 0.0
    var productTypeName: String = ""
    var isDownTicket: Int = 0
    var isActivity: Int = 0

    var payDateTime: String = ""
    var sn: String = ""
    var cardNo: String = ""
    var tradeType: Int = -1
    var merchantName:String = ""// 商户名称
    var merchantSn = ""
    var remark = ""
    var cashFee: Double = 0.0
    var simFee: Double = 0.0
    var status: Int = 0
    var refNo = ""
    var serialNo: String = ""
    var batchNo: String = ""
    var settleType: Int = -1
}
