/*
 * Holds the user's VIP state as an int and the expiration time as text.
 */
package com.dm.yijqxin.pay.network.data

class YjqxUserVipBean(
    val is_vip: Int,
    val vip_expiration_time: String
)
