/*
 * Holds a named category with its videos and nested second-level categories.
 */
package com.dm.yijqxin.pay.network.data

data class DressBean(val category_name:String,val videos:List<YjqxDressInfo>,val level2:List<DressBean2>)
