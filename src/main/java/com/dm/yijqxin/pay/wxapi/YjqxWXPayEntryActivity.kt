/*
 * Receives WeChat pay callbacks. The activity passes its intent to the shared IWXAPI from
 * YjqxWxPayHelper. The SDK then calls onResp, which maps the result to a status and a code for
 * PayManager.notifyWxResult and finishes the activity. Success reports status 0 with code "0", and
 * every other errCode reports status 1 with that errCode as text.
 */
package com.dm.yijqxin.pay.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.dm.app.pay.PayManager
import com.dm.app.pay.YjqxWxPayHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class YjqxWXPayEntryActivity : Activity(), IWXAPIEventHandler {
    lateinit var iwxapi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onNewIntent relies on iwxapi being assigned here first.
        iwxapi = YjqxWxPayHelper.wxapi

        // 将回调 intent 交给 SDK 处理
        iwxapi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest callback intent.
        setIntent(intent)
        iwxapi.handleIntent(intent, this)
        finish()
    }


    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp?) {
        Log.d("WxPay", "resp=$resp")
        when (resp!!.errCode) {
            // errStr falls back to an empty string when the SDK leaves it null.
            BaseResp.ErrCode.ERR_OK -> PayManager.notifyWxResult(0, "0", resp.errStr ?: "")
            BaseResp.ErrCode.ERR_USER_CANCEL -> PayManager.notifyWxResult(
                1,
                BaseResp.ErrCode.ERR_USER_CANCEL.toString(),
                resp.errStr ?: ""
            )

            BaseResp.ErrCode.ERR_COMM -> PayManager.notifyWxResult(
                1, BaseResp.ErrCode.ERR_COMM.toString(),
                resp.errStr ?: ""
            )

            else -> {
                PayManager.notifyWxResult(
                    1,
                    resp.errCode.toString(),
                    resp.errStr ?: ""
                )
            }
        }

        finish()
    }

}
