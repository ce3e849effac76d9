/*
 * Suspendable request that fetches VIP order info by passing its integer-valued map to the shared
 * API service's getVipOrderInfo.
 */
package com.dm.yijqxin.pay.network.vm

import com.dm.app.pay.network.YjqxApiManagerVip
import com.dm.yijqxin.pay.network.data.YjqxVipInfoBean
import com.ralratec.cfleda.entity.YjqxApiResponse

class GetVipOrderInfoRequest(private val map: Map<String, Int>) :
    suspend () -> YjqxApiResponse<YjqxVipInfoBean> {
    override suspend fun invoke() = YjqxApiManagerVip.apiServiceVip.getVipOrderInfo(map)
}
