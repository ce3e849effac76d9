/*
 * Fetches the pay video configuration by passing the parameter map to the VIP API service's
 * getPayVideoConfig and returning its response.
 */
package com.dm.yijqxin.pay.network.vm

import com.dm.app.pay.network.YjqxApiManagerVip
import com.dm.yijqxin.pay.network.data.YjqxVideoConfigBean
import com.ralratec.cfleda.entity.YjqxApiResponse

internal class VideoConfigRequest(private val params: Map<String, Any>) {

    suspend operator fun invoke(): YjqxApiResponse<YjqxVideoConfigBean> {
        return YjqxApiManagerVip.apiServiceVip.getPayVideoConfig(params)
    }

}
