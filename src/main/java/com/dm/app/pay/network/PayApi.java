package com.dm.app.pay.network;

import com.dm.yijqxin.pay.network.data.DressListInfo;
import com.dm.yijqxin.pay.network.data.YjqxMessageBean;
import com.dm.yijqxin.pay.network.data.YjqxOrderOpenBean;
import com.dm.yijqxin.pay.network.data.YjqxOrderRenewBean;
import com.dm.yijqxin.pay.network.data.YjqxUserVipBean;
import com.dm.yijqxin.pay.network.data.YjqxVideoConfigBean;
import com.dm.yijqxin.pay.network.data.YjqxVipInfoBean;
import com.dm.yijqxin.pay.network.data.YjqxVipTypeBean;
import com.dm.yijqxin.pay.network.data.YjqxWXVipInfoBean;
import com.ralratec.cfleda.entity.YjqxApiResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.yjqxwGU.yjqxRAm4;
import retrofit2.yjqxwGU.yjqxjZyv;

/**
 * Each call returns Object under the Kotlin suspend convention: either the decoded response or the
 * suspension marker.
 */
public interface PayApi {

    /**
     * The two order calls use different paths and decode different bean types, so they are not
     * interchangeable.
     */
    @yjqxjZyv("/common/order/pay")
    Object getVipOrderInfo(@yjqxRAm4 Map<String, Object> body, Continuation<YjqxApiResponse<YjqxVipInfoBean>> $completion);


    @yjqxjZyv("/common/order/submit")
    Object getWXVipOrderInfo(@yjqxRAm4 Map<String, Object> body, Continuation<YjqxApiResponse<YjqxWXVipInfoBean>> $completion);


    @yjqxjZyv("/common/order/order_list")
    Object getOrderOpenList(@yjqxRAm4 Map<String, Object> body, Continuation<YjqxApiResponse<YjqxOrderOpenBean>> $completion);

    @yjqxjZyv("/common/order/app_message_list")
    Object getMessageList(@yjqxRAm4 Map<String, Object> body, Continuation<YjqxApiResponse<YjqxMessageBean>> $completion);

    @yjqxjZyv("/common/order/payment_sign_list")
    Object getOrderRenewList(@yjqxRAm4 Map<String, Object> body, Continuation<YjqxApiResponse<YjqxOrderRenewBean>> $completion);


    @yjqxjZyv("/common/user/vip_info")
    Object getUserVip(@yjqxRAm4 Map<String, Object> body, Continuation<YjqxApiResponse<YjqxUserVipBean>> $completion);

    @yjqxjZyv("/common/order/vip_packages")
    Object getVipType(@yjqxRAm4 Map<String, Object> body, Continuation<YjqxApiResponse<YjqxVipTypeBean>> $completion);

    /**
     * The /video paths sit outside the /common prefix used by the order and user calls.
     */
    @yjqxjZyv("/video/camera/video_list")
    Object getDressList(@yjqxRAm4 Map<String, Object> body, Continuation<YjqxApiResponse<DressListInfo>> $completion);

    @yjqxjZyv("/video/pay_conf")
    Object getPayVideoConfig(@yjqxRAm4 Map<String, Object> body, Continuation<YjqxApiResponse<YjqxVideoConfigBean>> $completion);

    /**
     * payLog, cancelVip and submitRefund decode the payload as Object, so callers get no typed
     * fields.
     */
    @yjqxjZyv("/video/pay_log")
    Object payLog(@yjqxRAm4 Map<String, Object> body, Continuation<YjqxApiResponse<Object>> $completion);

    @yjqxjZyv("/common/order/payment_unsign")
    Object cancelVip(@yjqxRAm4 Map<String, Object> body, Continuation<YjqxApiResponse<Object>> $completion);

    @yjqxjZyv("/common/order/apply_refund")
    Object submitRefund(@yjqxRAm4 Map<String, Object> body, Continuation<YjqxApiResponse<Object>> $completion);
}
