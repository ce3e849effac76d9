/*
 * Reads the "url" string from YjqxPolicyWebFgm's arguments bundle into its url field when ARouter
 * injects that fragment. Because of the !!, injection throws if the fragment was created without
 * arguments.
 */
package com.dm.yijqxin

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `YjqxPolicyWebFgm$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null
	override fun inject(`object`: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val target =  `object` as YjqxPolicyWebFgm
		target.url = target.arguments!!.getString("url")
	}
}
