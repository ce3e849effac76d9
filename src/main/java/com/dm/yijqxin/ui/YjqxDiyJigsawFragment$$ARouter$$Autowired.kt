/*
 * When ARouter injects a YjqxDiyJigsawFragment, this fills three of its fields from its arguments:
 * the season index and two Serializable entities.
 */
package com.dm.yijqxin.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dm.yijqxin.network.zxqx.data.YjqxDiyCategoryEntity
import com.dm.yijqxin.network.zxqx.data.YjqxDiyEntity

class `YjqxDiyJigsawFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    var substitute = target as YjqxDiyJigsawFragment
    // getInt yields 0 for an absent key, so a route without selectedSeasonIndex selects index 0.
    // The two entities read below become null when their keys are absent.
    substitute.selectedSeasonIndex = substitute.arguments!!.getInt("selectedSeasonIndex")
    substitute.categoryInfo = substitute.arguments!!.getSerializable("categoryInfo") as YjqxDiyCategoryEntity?
    substitute.diyInfo = substitute.arguments!!.getSerializable("diyInfo") as YjqxDiyEntity?
  }
}
