/*
 * Serializable user profile in which every field is nullable and defaults to null; only nick_name
 * can be reassigned.
 */
package com.dm.yijqxin.network.user.data

import java.io.Serializable

data class YjqxUserInfoEntity(
    val id:Int?=null,
    val avatar:String?=null,
    var nick_name:String?=null,
    val token:String?=null,
    val phone:String?=null,
    val invitation_code:String?=null
) : Serializable {}
