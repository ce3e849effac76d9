/*
 * Copies YjqxDiyAddFragment's arguments Bundle into its fields: the int "selectedSeasonIndex" and
 * the serialized "categoryInfo" entity.
 */
package com.dm.yijqxin.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dm.yijqxin.network.zxqx.data.YjqxDiyCategoryEntity

class `YjqxDiyAddFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    var substitute = target as YjqxDiyAddFragment
    // Requires a non-null arguments Bundle; a missing key gives 0, which selects the first season
    // tab.
    substitute.selectedSeasonIndex = substitute.arguments!!.getInt("selectedSeasonIndex")
    substitute.category = substitute.arguments!!.getSerializable("categoryInfo") as YjqxDiyCategoryEntity?
  }
}
