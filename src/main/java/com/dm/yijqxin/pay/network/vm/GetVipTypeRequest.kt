/*
 * Suspendable request that fetches VIP type data by handing its string-valued map to the shared
 * API service's getVipType.
 */
package com.dm.yijqxin.pay.network.vm

import com.dm.app.pay.network.YjqxApiManagerVip
import com.dm.yijqxin.pay.network.data.YjqxVipTypeBean
import com.ralratec.cfleda.entity.YjqxApiResponse

class GetVipTypeRequest(private val map: Map<String, String>) :
    suspend () -> YjqxApiResponse<YjqxVipTypeBean> {
    override suspend fun invoke() = YjqxApiManagerVip.apiServiceVip.getVipType(map)
}
