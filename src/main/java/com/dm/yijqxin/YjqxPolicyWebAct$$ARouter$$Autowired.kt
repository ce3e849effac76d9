/*
 * Copies the launching intent's "url" string extra into YjqxPolicyWebAct.url when ARouter injects
 * that activity, which YjqxPolicyWebAct does in onCreate before loading the page.
 */
package com.dm.yijqxin

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `YjqxPolicyWebAct$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null
	override fun inject(`object`: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val target =  `object` as YjqxPolicyWebAct
		// getStringExtra gives null when the extra is absent, replacing the field's empty default
		// with null.
		target.url = target.intent.getStringExtra("url")
	}
}
