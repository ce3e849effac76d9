package com.dm.yijqxin.pay.network.data

import java.io.Serializable

/**
 * VIP套餐列表
 */
data class YjqxVipTypeBean(
    val combos: List<YjqxCombosBean>
) :Serializable
