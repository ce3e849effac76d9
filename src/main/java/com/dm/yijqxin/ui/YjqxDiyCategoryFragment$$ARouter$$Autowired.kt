/*
 * When ARouter injects a YjqxDiyCategoryFragment, this copies the "categoryList" list from its
 * arguments into categoryList. The field keeps its current value when no list is supplied.
 */
package com.dm.yijqxin.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dm.yijqxin.network.zxqx.data.YjqxDiyCategoryEntity

class `YjqxDiyCategoryFragment$$ARouter$$Autowired`:ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Because of the safe calls, null arguments skip the assignment instead of throwing,
        // unlike the other injectors here that use !!.
        val substitute = `object` as YjqxDiyCategoryFragment
        // The outfit tab opens this route with no params, so an absent "categoryList" keeps the
        // empty list.
        (substitute.getArguments()?.getSerializable("categoryList") as ArrayList<YjqxDiyCategoryEntity>?)
            ?.let { substitute.categoryList = it }
    }

}
