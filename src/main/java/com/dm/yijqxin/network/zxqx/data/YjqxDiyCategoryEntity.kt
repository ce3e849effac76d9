package com.dm.yijqxin.network.zxqx.data

import java.io.Serializable

/*
 * @description: 灵感  分类
 */
data class YjqxDiyCategoryEntity(
    val id: Int,
    val app_id: Int,
    val uid: Int,
    val name: String,
    val sort: Int
) : Serializable
