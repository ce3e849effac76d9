package com.dm.yijqxin.pay.network.data

/**
 * VIP开通状态
 */
data class YjqxVipInfoBean(
    val status: Int,
    val msg: String, // 状态描述
    val sign: String, // 签名
    val real_price: String, // 真实价格
    val vip_expiration_time: String // 到期时间
)
