/*
 * Fills the fragment's pageType from its arguments bundle, reading the int stored under "source".
 */
package com.dm.pay.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `YjqxVipFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is not a YjqxVipFragment.
        val substitute = target as YjqxVipFragment
        // Throws when the fragment has no arguments; a missing "source" key gives getInt's default
        // of 0.
        substitute.pageType = substitute.arguments!!.getInt("source")

    }
}
