/*
 * Shows a privacy-policy dialog built from a view bound through the companion object, and a second
 * dialog when the user declines. The companion's bind methods fill shared static state (view,
 * state machine, config, enabled flag), and that state must be set before showPolicyDialog runs,
 * or no dialog is created. Closing the policy dialog either opens the un-agree dialog or records
 * the decision in the state machine and EventCenter.
 */
package com.android.ps.impl.impl

import android.app.Activity
import android.view.View
import app.report.EventReporter
import com.android.progress.impl.PrivacyPolicy
import com.android.ps.impl.events.EventCenter
import com.android.ps.impl.ui.PolicyDialog
import com.android.ps.impl.ui.PolicyUnAgreeDialog

class PrivacyPolicyImpl {
    fun dismissPolicyDialog() {
        policyDialog?.dismiss()
        policyDialog = null
    }

    private var policyDialog: PolicyDialog? = null
    private var unAgreeDialog: PolicyUnAgreeDialog? = null

    /**
     * An existing un-agree dialog is shown again as it is, still tied to the activity and enabled
     * flag it was first built with.
     */
    fun showUnAgreeDialog(activity: Activity) {
        if (unAgreeDialog != null) {
            unAgreeDialog?.show()
            return
        }
        unAgreeDialog =
            PolicyUnAgreeDialog(activity, policyEnabled)
        unAgreeDialog?.setCanceledOnTouchOutside(false)
        unAgreeDialog?.setAgreeCallback {
            dismissPolicyDialog()
        }
        unAgreeDialog?.show()
    }

    fun showPolicyDialog(activity: Activity) {
        // Only a dialog that is currently showing blocks this call; a dismissed one is replaced by
        // a new instance.
        if (policyDialog != null && policyDialog!!.isShowing) {
            return
        }

        if (policyView != null) {

            policyDialog = PolicyDialog(activity, policyView!!, policyType, policyEnabled)
            // With policyType 0 and policyTypeCancelable 1, the comparison is false, so touching
            // outside does not cancel.
            if (policyType == policyTypeCancelable) {
                policyDialog!!.setCanceledOnTouchOutside(true)
            } else {
                policyDialog!!.setCanceledOnTouchOutside(false)
            }
            policyDialog?.setDisAgreeCallback {
                // When policyEnabled is false, agree is true whatever the state machine reports;
                // otherwise agree needs isReady() to be true, and a null state counts as not
                // ready.
                val agree = if (policyEnabled) state?.isReady() == true else true

                if (!agree) {

                    showUnAgreeDialog(activity)
                } else {
                    policyDialog?.dismiss()
                    state?.setEnabled(agree)
                    EventCenter.instance.notifyPolicyDecision(agree)
                }
            }
            policyDialog?.show()
        }
        // This runs even when policyView is null and no dialog appears.
        EventReporter.instance.sendNoData()
    }


    companion object {
        val policyType = 0
        val policyTypeCancelable = 1
        var policyEnabled = true
        var state: BaseStateMachine? = null
        var policyConfig: PrivacyPolicy.PrivacyConfig? = null
        var policyView: View? = null

        fun bindState(machine: BaseStateMachine?) {
            state = machine
        }

        fun bindView(view: View?) {
            policyView = view
        }

        fun bindConfig(config: PrivacyPolicy.PrivacyConfig?) {
            policyConfig = config
        }

        fun bindEnabled(enabled: Boolean) {
            policyEnabled = enabled
        }
    }
}
