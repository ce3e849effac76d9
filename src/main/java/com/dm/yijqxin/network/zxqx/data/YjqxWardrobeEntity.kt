package com.dm.yijqxin.network.zxqx.data

import java.io.Serializable

/*
 * @description: 衣服/图片 >> 衣橱
 */
data class YjqxWardrobeEntity(
    val id: Int,
    val app_id: Int,
    val uid: Int,
    val category_id: Int,
    val seasons: String,
    val img: String
) : Serializable
