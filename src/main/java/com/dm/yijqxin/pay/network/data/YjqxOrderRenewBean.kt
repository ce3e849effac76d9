/*
 * Wraps the list of renewal agreement entries under one items field.
 */
package com.dm.yijqxin.pay.network.data

data class YjqxOrderRenewBean(val items:List<YjqxOrderRenewInfo>)
