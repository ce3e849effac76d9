package com.dm.yijqxin.network.zxqx.data

import java.io.Serializable

/*
 * @description: 衣服/图片 >> 分类
 */
data class YjqxWardrobeCategoryEntity(
    val id: Int,
    val app_id: Int,
    val uid: Int,
    val name: String,
    val img: String,
    val sort: Int,
    val items_count: Int
) : Serializable
