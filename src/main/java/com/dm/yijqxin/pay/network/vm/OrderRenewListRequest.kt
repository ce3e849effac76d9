/*
 * Fetches the renew list by passing the integer-valued parameter map to the VIP API service's
 * getOrderRenewList and returning its response unchanged.
 */
package com.dm.yijqxin.pay.network.vm

import com.dm.app.pay.network.YjqxApiManagerVip
import com.dm.yijqxin.pay.network.data.YjqxOrderRenewBean
import com.ralratec.cfleda.entity.YjqxApiResponse

internal class OrderRenewListRequest(private val params: Map<String, Int>) {

    suspend operator fun invoke(): YjqxApiResponse<YjqxOrderRenewBean> {
        return YjqxApiManagerVip.apiServiceVip.getOrderRenewList(params)
    }

}
