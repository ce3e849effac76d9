package com.dm.yijqxin.network.zxqx.data

import java.io.Serializable

/*
 * @description: 衣橱 >> 添加 返回参数
 */
data class YjqxWardrobeCategoryAddEntity(
    val imageUrl: String,
    val addImage: String
) : Serializable
