package com.dm.yijqxin.network.zxqx.data

import java.io.Serializable

/*
 * @description: 灵感
 */
data class YjqxDiyEntity (
    val id: Int,
    val app_id: Int,
    val uid: Int,
    val category_id: Int,
    val seasons: String,
    val img: String,
    val name: String
) : Serializable
