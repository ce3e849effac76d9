/*
 * Shows the pay result dialog with this bean's expiry time, and when the dialog calls back,
 * returns through the fragment's router.
 */
package com.dm.pay.ui

import com.dm.yijqxin.pay.network.data.YjqxVipInfoBean
import com.dm.yijqxin.ui.YjqxPayResultDialog

class VipFragmentVipResult (private val fragment :YjqxVipFragment,
                                     private val bean: YjqxVipInfoBean){
    fun show(){
        // Throws if the fragment is no longer attached to an activity.
        YjqxPayResultDialog.show(fragment.requireActivity(), 1,
            bean.vip_expiration_time) {
            fragment.router.goBack()
        }
    }


}
