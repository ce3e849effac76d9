/*
 * Shows the pay result dialog with this bean's expiry time. requireActivity throws if the fragment
 * is detached at the moment show runs.
 */
package com.dm.pay.ui

import com.dm.yijqxin.pay.network.data.YjqxWXVipInfoBean
import com.dm.yijqxin.ui.YjqxPayResultDialog

class VipFragmentWxResult(private val fragment :YjqxVipFragment, private val bean: YjqxWXVipInfoBean){
    fun show(){
        YjqxPayResultDialog.show(fragment.requireActivity(), 1,
            bean.vip_expiration_time) {
            // The dialog's callback leaves the page through the fragment's router.
            fragment.router.goBack()
        }
    }
}
