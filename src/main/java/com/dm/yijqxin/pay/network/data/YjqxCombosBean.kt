/*
 * Describes one purchasable package; its prices stay strings, and the class is Serializable.
 */
package com.dm.yijqxin.pay.network.data

import java.io.Serializable

class YjqxCombosBean(
    val id: Int,
    val duration: Int, // 周期
    val duration_unit: String, // 周期单位
    val name: String, //套餐名称
    val price: String, //套餐金额
    val unit: String,
    val real_price: String, //套餐实际金额
    val label1: String, //套餐标签
    val label2: String, //套餐标签2
    val sign_goods_id: Int=0, //签约商品id
    val default_pay_way: Int=3, //默认支付方式
    val is_related_install: Int=0,
    val label3: String, //套餐标签3
    val discount_price: String,
    val is_display_choice: Int,
):Serializable
