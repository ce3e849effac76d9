/*
 * Holds one renewal agreement record, in which only isEnd is mutable.
 */
package com.dm.yijqxin.pay.network.data

class YjqxOrderRenewInfo(
    val id: Int,
    val status: Int, // 状态
    val agreement_no: String,
    val name: String,
    val created_at: String,
    val single_amount: String, //单次金额
    val pay_way: Int, //支付方式
    var isEnd:Boolean=false
    )
