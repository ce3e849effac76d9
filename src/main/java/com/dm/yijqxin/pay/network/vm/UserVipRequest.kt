/*
 * Fetches the user's VIP data by passing the parameter map to the VIP API service's getUserVip and
 * returning its response unchanged.
 */
package com.dm.yijqxin.pay.network.vm

import com.dm.app.pay.network.YjqxApiManagerVip
import com.dm.yijqxin.pay.network.data.YjqxUserVipBean
import com.ralratec.cfleda.entity.YjqxApiResponse

internal class UserVipRequest(private val params: Map<String, Any>) {

    suspend operator fun invoke(): YjqxApiResponse<YjqxUserVipBean> {
        return YjqxApiManagerVip.apiServiceVip.getUserVip(params)
    }

}
