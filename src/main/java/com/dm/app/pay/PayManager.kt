/*
 * Starts WeChat and Alipay payments and reports the result through ResultCallback, with status 0
 * for success and 1 otherwise. Alipay runs on a new thread and calls back directly. WeChat only
 * sends the request and keeps the callback in wxCallback, so the result arrives when
 * notifyWxResult is called later. Two helpers check whether either app is installed.
 */
package com.dm.app.pay

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.mm.pp.vv.ui.utils.BaseApplication
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

object PayManager {



    /**
     * Holds the callback from the latest payWithWx until notifyWxResult is called; a newer payment
     * replaces it. Calling notifyWxResult before any payWithWx throws, because the property is
     * lateinit.
     */
    lateinit var wxCallback: ResultCallback

    private fun payByAlipay(act: FragmentActivity, info: String, cb: ResultCallback) {
        val task = PayTask(act)
        val res = task.payV2(info, true)
        if (res == null) {
            cb.onResult(1, "")
            return
        }
        Log.e("------------>", "---------->result=$res")
        val resultStatus = res["resultStatus"]!!
        // Only a resultStatus of 9000 counts as success. Any other value is passed on with the
        // result and memo entries, which become empty strings when missing.
        if (TextUtils.equals(resultStatus, "9000")) {
            cb.onResult(0, resultStatus)
        } else {
            cb.onResult(1, resultStatus, res["result"] ?: "", res["memo"] ?: "")
        }

    }

    fun notifyWxResult(status: Int, code: String, message: String) {
        wxCallback.onResult(status, code, message)
    }


    fun payWithWx(data: String, callback: ResultCallback) {
        wxCallback = callback
        val order = JSONObject(data)
        val payRequest = PayReq().apply {
            appId = order.getString("app_id")
            partnerId = order.getString("partner_id")
            prepayId = order.getString("prepay_id")
            nonceStr = order.getString("nonce_str")
            timeStamp = order.getString("timestamp")
            sign = order.getString("sign")
            packageValue = order.getString("package")
            extData = "qiha"
        }
        // 调用微信 SDK 进行支付请求
        YjqxWxPayHelper.wxapi.sendReq(payRequest)
    }

    fun startAlipayPay(orderInfo: String, activity: FragmentActivity, callback: ResultCallback) {
        val payRunnable = Runnable {
            payByAlipay(activity, orderInfo, callback)
        }
        // 创建并启动线程来执行支付操作
        val payThread = Thread(payRunnable)
        // The callback then runs on this new thread, not on the main thread.
        payThread.start()
    }


    fun isWxInstalled():Boolean {
        val wxAppCheck =
            WXAPIFactory.createWXAPI(BaseApplication.app, "", false)
        return wxAppCheck.isWXAppInstalled
    }


    fun isAlipayInstalled(context: Context): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Alipay counts as installed when some activity can handle this scheme URI.
        val component = intent.resolveActivity(context.packageManager)
        return component != null
    }

}
