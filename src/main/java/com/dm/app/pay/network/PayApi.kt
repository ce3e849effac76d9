/*
 * Retrofit builds the implementation from this interface. Each call posts the caller's map as the
 * request body through the configured converter and suspends until the response wrapper is
 * decoded. @JvmSuppressWildcards stops Kotlin from emitting a wildcard for Any? in the Map type,
 * which Retrofit rejects in parameter types. Every path starts with a slash, so it replaces any
 * path in the base URL instead of being appended to it. A non-2xx status or a network failure is
 * thrown from the call, not returned.
 */
package com.dm.app.pay.network

import com.dm.yijqxin.pay.network.data.DressListInfo
import com.dm.yijqxin.pay.network.data.YjqxMessageBean
import com.dm.yijqxin.pay.network.data.YjqxOrderOpenBean
import com.dm.yijqxin.pay.network.data.YjqxOrderRenewBean
import com.dm.yijqxin.pay.network.data.YjqxUserVipBean
import com.dm.yijqxin.pay.network.data.YjqxVideoConfigBean
import com.dm.yijqxin.pay.network.data.YjqxVipInfoBean
import com.dm.yijqxin.pay.network.data.YjqxVipTypeBean
import com.dm.yijqxin.pay.network.data.YjqxWXVipInfoBean
import com.ralratec.cfleda.entity.YjqxApiResponse

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each call is a suspend call that answers the decoded response.
 */
interface PayApi {

    /**
     * The two order calls use different paths and decode different bean types, so they are not
     * interchangeable.
     */
    @POST("/common/order/pay")
    suspend fun getVipOrderInfo(@Body body: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<YjqxVipInfoBean>


    @POST("/common/order/submit")
    suspend fun getWXVipOrderInfo(@Body body: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<YjqxWXVipInfoBean>


    @POST("/common/order/order_list")
    suspend fun getOrderOpenList(@Body body: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<YjqxOrderOpenBean>

    @POST("/common/order/app_message_list")
    suspend fun getMessageList(@Body body: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<YjqxMessageBean>

    @POST("/common/order/payment_sign_list")
    suspend fun getOrderRenewList(@Body body: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<YjqxOrderRenewBean>


    @POST("/common/user/vip_info")
    suspend fun getUserVip(@Body body: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<YjqxUserVipBean>

    @POST("/common/order/vip_packages")
    suspend fun getVipType(@Body body: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<YjqxVipTypeBean>

    /**
     * The /video paths sit outside the /common prefix used by the order and user calls.
     */
    @POST("/video/camera/video_list")
    suspend fun getDressList(@Body body: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<DressListInfo?>

    @POST("/video/pay_conf")
    suspend fun getPayVideoConfig(@Body body: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<YjqxVideoConfigBean>

    /**
     * payLog, cancelVip and submitRefund decode the payload as Object, so callers get no typed
     * fields.
     */
    @POST("/video/pay_log")
    suspend fun payLog(@Body body: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<Any>

    /**
     * Of the three untyped calls, only this one also allows a null payload.
     */
    @POST("/common/order/payment_unsign")
    suspend fun cancelVip(@Body body: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<Any?>

    @POST("/common/order/apply_refund")
    suspend fun submitRefund(@Body body: Map<String, @JvmSuppressWildcards Any?>): YjqxApiResponse<Any>
}
