/*
 * Sets PolicyDialogLayout as the content and wires its agree, refuse and two link views. It then
 * walks the passed view tree so that any DiscolorationTextView inside reports link taps the same
 * way. Agree goes through the companion's agree, which PolicyUnAgreeDialog also calls, so consent
 * is recorded identically from both dialogs. Refuse runs only the callback given to
 * setDisAgreeCallback, which does nothing until one is set.
 */
package com.android.ps.impl.ui

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import com.android.ps.impl.events.EventCenter
import com.android.ps.impl.impl.PrivacyPolicyImpl
import com.android.ps.impl.ui.view.DiscolorationTextView

/**
 * The privacy dialog: PolicyDialogLayout around the given view. Agree records consent and hands
 * it on; refuse goes to the callback; the links reach the state machine.
 */
class PolicyDialog(
    activity: Activity,
    view: View,
    type: Int,
    enabled: Boolean
) : Dialog(activity) {

    private var disAgreeCallback: () -> Unit = {}
    val layout = PolicyDialogLayout(activity, view, type)

    init {
        setContentView(layout)
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        setCancelable(!enabled)
        layout.getAgreeBtn()?.setOnClickListener { agree() }
        layout.getDisAgreeBtn()?.setOnClickListener { disAgreeCallback() }
        // state is read at each tap, so a state machine set after construction still receives the
        // calls. While state is null, a tap does nothing.
        layout.getUserText()?.setOnClickListener { PrivacyPolicyImpl.state?.onProcess() }
        layout.getPrivateText()?.setOnClickListener { PrivacyPolicyImpl.state?.onCreateState() }
        bindLinks(view)
    }

    fun setDisAgreeCallback(callback: () -> Unit) {
        disAgreeCallback = callback
    }

    private fun bindLinks(view: View) {
        if (view is DiscolorationTextView) {
            view.userClickCallback = { PrivacyPolicyImpl.state?.onProcess() }
            view.privateClickCallback = { PrivacyPolicyImpl.state?.onCreateState() }
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) bindLinks(view.getChildAt(i))
        }
    }

    companion object {
        /**
         * Consent was given in one of the privacy dialogs.
         */
        fun agree() {
            PrivacyPolicyImpl.state?.onReset()
            EventCenter.instance.notifyPolicyDecision(true)
        }
    }
}
