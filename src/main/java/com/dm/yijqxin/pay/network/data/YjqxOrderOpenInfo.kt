/*
 * Holds one Serializable order record, with its money kept as a string.
 */
package com.dm.yijqxin.pay.network.data

import java.io.Serializable

class YjqxOrderOpenInfo(
    val id: Int,
    val status: Int, // 状态
    val order_no: String,
    val name: String,
    val created_at: String,
    val pay_time: String,
    val order_money: String, //订单金额
    val pay_way: Int, //支付方式
    var isEnd:Boolean=false,
    var apply_refund_status:Int=0
):Serializable
