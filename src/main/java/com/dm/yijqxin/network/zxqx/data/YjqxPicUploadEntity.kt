package com.dm.yijqxin.network.zxqx.data

import java.io.Serializable

/*
* @description: 衣服/图片 >> 上传
*/
data class YjqxPicUploadEntity(
    val presigned_url: String,
    val relative_url: String
) : Serializable
