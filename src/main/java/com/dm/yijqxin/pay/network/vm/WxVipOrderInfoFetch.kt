package com.dm.yijqxin.pay.network.vm

import com.dm.app.pay.network.YjqxApiManagerVip
import com.dm.yijqxin.pay.network.data.YjqxWXVipInfoBean
import com.ralratec.cfleda.entity.YjqxApiResponse

internal class WxVipOrderInfoFetch(
    private val params: Map<String, Any?>
) : suspend () -> YjqxApiResponse<YjqxWXVipInfoBean> {
    /**
     * Each invoke makes a new getWXVipOrderInfo call with the same params map.
     */
    override suspend fun invoke(): YjqxApiResponse<YjqxWXVipInfoBean> =
        YjqxApiManagerVip.apiServiceVip.getWXVipOrderInfo(params)

}
