/*
 * When ARouter injects a YjqxWardrodeFragment, this copies the "categoryId" int from its arguments
 * into its categoryId. An absent key yields 0, and null arguments throw.
 */
package com.dm.yijqxin.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `YjqxWardrodeFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    var substitute = target as YjqxWardrodeFragment
    substitute.categoryId = substitute.arguments!!.getInt("categoryId")
  }
}
