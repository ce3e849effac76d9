/*
 * When ARouter injects a YjqxRefundFragment, this copies the "orderInfo" Serializable from its
 * arguments into its orderInfo field.
 */
package com.dm.yijqxin.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dm.yijqxin.pay.network.data.YjqxOrderOpenInfo

class `YjqxRefundFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * target must be a YjqxRefundFragment, otherwise the cast throws ClassCastException before
     * orderInfo is touched.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )

        // Arguments must hold a Serializable under "orderInfo". Missing arguments throw, and a
        // missing key leaves orderInfo null.
        var substitute = target as YjqxRefundFragment
        //赋值到对应的参数上
        substitute.orderInfo = substitute.arguments!!.getSerializable("orderInfo") as YjqxOrderOpenInfo?
    }
}
