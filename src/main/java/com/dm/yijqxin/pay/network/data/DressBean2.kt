/*
 * Holds a second-level category name and its videos, with no deeper nesting.
 */
package com.dm.yijqxin.pay.network.data

data class DressBean2(val category_name:String,val videos:List<YjqxDressInfo>)
