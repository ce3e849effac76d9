package com.dm.yijqxin.pay.network.vm

import com.dm.app.pay.network.YjqxApiManagerVip
import com.dm.yijqxin.pay.network.data.YjqxWXVipInfoBean
import com.ralratec.cfleda.entity.YjqxApiResponse

internal class WxVipOrderInfoFetch(
    private val label: Map<String, Any?>
) : suspend () -> YjqxApiResponse<YjqxWXVipInfoBean> {
    /**
     * Each invoke makes a new getWXVipOrderInfo call with the same label map.
     */
    override suspend fun invoke(): YjqxApiResponse<YjqxWXVipInfoBean> =
        YjqxApiManagerVip.apiServiceVip.getWXVipOrderInfo(label)

}
