/*
 * Holds one video's name, link and cover image link, all as strings.
 */
package com.dm.yijqxin.pay.network.data

class YjqxVideoConfigBean(
    val name: String,
    val url: String,
    val cover_img_url: String// 封面图
)
