/*
 * Reads the "categoryList" entry from the target fragment's arguments Bundle and assigns it to the
 * fragment's categoryList field when ARouter runs injection.
 */
package com.dm.yijqxin.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dm.yijqxin.network.zxqx.data.YjqxWardrobeCategoryEntity

open class `YjqxHomeWardrodeCategoryFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService : SerializationService? = null
    
    /**
     * The target must be a YjqxHomeWardrodeCategoryFragment with non-null arguments that hold an
     * ArrayList under "categoryList". Otherwise the casts or the !! throw.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val yjqxHomeWardrodeCategoryFragment = target as YjqxHomeWardrodeCategoryFragment
        yjqxHomeWardrodeCategoryFragment.categoryList = yjqxHomeWardrodeCategoryFragment.arguments!!.getSerializable("categoryList") as ArrayList<YjqxWardrobeCategoryEntity>
    }

}
