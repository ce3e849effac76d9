/*
 * Wraps a list of announcement entries under one items field.
 */
package com.dm.yijqxin.pay.network.data

data class YjqxMessageBean(val items:List<YjqxMessageInfo>)
