/*
 * Agree dismisses the dialog, runs the callback from setAgreeCallback, then records consent
 * through PolicyDialog.agree. Refuse dismisses the dialog, marks the state machine not ready and
 * sends false through EventCenter, which PosAct answers with finishAffinity.
 */
package com.android.ps.impl.ui

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.android.ps.impl.events.EventCenter
import com.android.ps.impl.impl.PrivacyPolicyImpl

/**
 * The second chance after a refusal: agree records consent and goes on, refuse ends the app.
 */
class PolicyUnAgreeDialog(activity: Activity, enabled: Boolean) : Dialog(activity) {

    private var agreeCallback: () -> Unit = {}
    val layout = PolicyDialogLayout(activity, null, PrivacyPolicyImpl.policyType)

    init {
        setContentView(layout)
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        setCancelable(!enabled)
        layout.getAgreeBtn()?.setOnClickListener {
            dismiss()
            // agreeCallback runs before any listener hears true, so its work is done before PosAct
            // moves on to the launch image.
            agreeCallback()
            PolicyDialog.agree()
        }
        layout.getDisAgreeBtn()?.setOnClickListener {
            dismiss()
            PrivacyPolicyImpl.state?.setEnabled(false)
            EventCenter.instance.notifyPolicyDecision(false)
        }
    }

    fun setAgreeCallback(callback: () -> Unit) {
        agreeCallback = callback
    }
}
