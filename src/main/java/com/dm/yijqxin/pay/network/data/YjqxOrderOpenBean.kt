/*
 * Wraps the list of order entries under one items field.
 */
package com.dm.yijqxin.pay.network.data

data class YjqxOrderOpenBean(val items:List<YjqxOrderOpenInfo>)
