/*
 * Holds one announcement's id, title, content and creation time, the time as a string.
 */
package com.dm.yijqxin.pay.network.data

class YjqxMessageInfo(
    val id: Int,
    val message_title: String, // 公告标题
    val message_content: String, // 公告内容
    val created_at: String
)
