/*
 * Wraps the top-level category list at the root of the two-level category tree.
 */
package com.dm.yijqxin.pay.network.data

data class DressListInfo(val level1:List<DressBean>)
