package com.dm.pay.ui

import com.dm.yijqxin.pay.network.data.YjqxWXVipInfoBean
import com.dm.yijqxin.ui.YjqxPayReslutDialog

class VipFragmentWxResultCoroutine(private val fragment :YjqxVipFragment, private val bean: YjqxWXVipInfoBean){
    fun show(){
        YjqxPayReslutDialog.show(fragment.requireActivity(), 1,
            bean.vip_expiration_time) {
            // The dialog's callback leaves the page through the fragment's router.
            fragment.router.goBack()
        }
    }
}
