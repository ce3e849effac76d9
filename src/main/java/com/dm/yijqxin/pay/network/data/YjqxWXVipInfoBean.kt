package com.dm.yijqxin.pay.network.data

/**
 * (微信)VIP开通状态
 */
data class YjqxWXVipInfoBean(
    val app_id: String,//应用ID
    val status: Int,    //状态
    val msg: String,    //状态描述
    val partner_id: String,
    val prepay_id: String,     //预支付id
    val `package`: String,
    val timestamp: String,     //时间戳
    val sign: String,      //签名
    val order_no: String,
    val nonce_str: String,
    val real_price: String,    //真实价格
    val vip_expiration_time: String    //会员到期时间
)
