/*
 * Holds one LiveData per pay-related response and starts each request by building a parameter map
 * and handing it, with this view model, to requestApi. Blocks such as CancelVipBlock and
 * GetDressListBlock write their outcome into the matching holder, so callers observe a holder
 * rather than read a return value. The cancel result and VIP type are reached through accessors
 * over private fields.
 */
package com.dm.yijqxin.pay.network.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dm.yijqxin.pay.network.data.DressBean
import com.dm.yijqxin.pay.network.data.DressListInfo
import com.dm.yijqxin.pay.network.data.YjqxMessageInfo
import com.dm.yijqxin.pay.network.data.YjqxOrderOpenInfo
import com.dm.yijqxin.pay.network.data.YjqxOrderRenewInfo
import com.dm.yijqxin.pay.network.data.YjqxUserVipBean
import com.dm.yijqxin.pay.network.data.YjqxVideoConfigBean
import com.dm.yijqxin.pay.network.data.YjqxVipInfoBean
import com.dm.yijqxin.pay.network.data.YjqxVipTypeBean
import com.dm.yijqxin.pay.network.data.YjqxWXVipInfoBean
import com.ralratec.cfleda.network.requestApi

/**
 * One holder per response.
 */
class YjqxPayViewModel : ViewModel() {
    private val vipTypeData = MutableLiveData<YjqxVipTypeBean?>()
    val vipInfo = MutableLiveData<YjqxVipInfoBean>()
    val wxVipInfo = MutableLiveData<YjqxWXVipInfoBean>()
    val userVip = MutableLiveData<YjqxUserVipBean?>()
    val orderOpenList = MutableLiveData<List<YjqxOrderOpenInfo>?>()
    val orderRenewList = MutableLiveData<List<YjqxOrderRenewInfo>?>()
    private val cancelResult = MutableLiveData<Boolean>()
    val videoConfig = MutableLiveData<YjqxVideoConfigBean?>()
    val dressList = MutableLiveData<List<DressBean>?>()
    val messageList: MutableLiveData<List<YjqxMessageInfo>?> =
        MutableLiveData<List<YjqxMessageInfo>?>()
    /**
     * Returns the mutable holder itself, so callers can post to it, as CancelVipBlock does.
     */
    fun getCancelResult(): MutableLiveData<Boolean> {
        return cancelResult
    }

    fun loadMessageList(page: Int) {
        // Page size is fixed at 100 per request; only the page number varies.
        val map: Map<String, Int> = mapOf<String, Int>("page" to page, "page_size" to 100)
        requestApi(MessageListRequest(map, this))

    }

    val vipType: MutableLiveData<YjqxVipTypeBean?>
        get() {
            return vipTypeData
        }

    fun reportPayLog(pay_sign: String, code: String, msg: String) {
        val map: Map<String, String> = mapOf<String, String>("pay_sign" to pay_sign, "code" to code, "msg" to msg)
        requestApi(PayLogRequest(map))
    }

    fun loadUserVip() {
        requestApi(GetUserVipRequestBlock(mapOf<String, Any>(), this))
    }

    fun loadVipOrderInfo(goodsId: Int, signed: Boolean, signGoodsId: Int = 0, useDiscount: Int = 0) {
        val map: Map<String, Int>
        // Signed orders send sign_goods_id and omit use_discount, while unsigned ones do the
        // reverse, so signGoodsId is ignored when signed is false; e.g. loadVipOrderInfo(5, false)
        // sends pay_way 3, goods_id 5, use_discount 0.
        if (signed) {
            map = mapOf<String, Int>("pay_way" to 3, "goods_id" to goodsId, "sign_goods_id" to signGoodsId)
        } else {
            map = mapOf<String, Int>("pay_way" to 3, "goods_id" to goodsId, "use_discount" to useDiscount)
        }
        requestApi(GetVipOrderInfoRequestBlock(map, this))
    }


    fun loadOrderOpenList(page: Int) {
        val map: Map<String, Int> = mapOf<String, Int>("page" to page, "page_size" to 100)
        requestApi(OrderOpenListRequest(map, this))
    }

    fun loadWxVipOrderInfo(orderTypeId: Int, title_body: String, useDiscount: Int = 0) {
        // This sends pay_way 1 with order_type 3, unlike loadVipOrderInfo, and mixes a String
        // title with Int values, hence Map<String, Any>.
        val map: Map<String, Any> = mapOf<String, Any>(
            "order_type" to 3,
            "order_type_id" to orderTypeId,
            "title_body" to title_body,
            "pay_way" to 1,
            "use_discount" to useDiscount
        )

        requestApi(WxVipOrderInfoRequest(map, this))
    }


    fun loadVipType(qid: String, useQid: Boolean = false) {
        // The qid key is always sent; its value is the passed qid only when useQid is true,
        // otherwise an empty string.
        requestApi(VipTypeRequest(mapOf("qid" to (if (useQid) qid else "")), this))
    }

    /**
     * Like GetDressListBlock: an empty or missing list becomes null.
     */
    fun handleDressListSuccess(info: DressListInfo?) {
        // Assigning value must happen on the main thread, unlike the postValue used for the cancel
        // result.
        dressList.value = info?.level1.takeUnless { it.isNullOrEmpty() }
    }

    fun loadPayVideoConfig(context: Context) {
        // The request is sent with an empty parameter map.
        requestApi(VideoConfigRequester(mapOf(), this))
    }

}
