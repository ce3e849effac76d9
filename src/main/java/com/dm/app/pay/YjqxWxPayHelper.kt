/*
 * Holds one IWXAPI for the whole process, created and registered on the first read of wxapi.
 * PayManager.payWithWx sends its requests through it.
 */
package com.dm.app.pay

import com.mm.pp.vv.ui.utils.BaseApplication
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class YjqxWxPayHelper {
    companion object {
        // 使用 lazy 实现单例模式，支持线程安全模式选择
        private val wxapiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WXAPIFactory.createWXAPI(
                BaseApplication.app,
                "",
                true
            ).apply {
                // 注册微信应用
                registerApp("")
            }
        }

        // 提供一个公开的属性来访问单例实例
        val wxapi: IWXAPI
            get() = wxapiLazy.value
    }
}
