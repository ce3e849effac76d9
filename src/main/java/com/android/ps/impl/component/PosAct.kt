/*
 * Subclasses supply initContent and startMainScreen. onCreate runs initContent first. If consent
 * is already stored, it goes straight to the launch image. Otherwise it registers onPolicyDecided
 * with EventCenter and opens the dialog: a true decision stores consent and continues, and a false
 * one calls finishAffinity. The launch image's finish callback is what calls startMainScreen.
 */
package com.android.ps.impl.component

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.android.progress.impl.ProgressController
import com.android.ps.impl.events.EventCenter
import com.android.ps.impl.impl.PrivacyPolicyImpl
import com.android.ps.impl.utils.LauncherSP
import com.mm.pp.vv.ui.utils.ImmersiveHelper

/**
 * The start screen: asks for consent unless it is stored, shows the launch image, then the main
 * screen. Refusing twice ends the app.
 */
abstract class PosAct : AppCompatActivity() {

    private val privacyPolicy = PrivacyPolicyImpl()

    /**
     * Kept in a field so that onDestroy hands removePolicyListener the identical lambda object. A
     * fresh lambda would not match the stored one, and the listener would stay registered.
     */
    private val onPolicyDecided: (Boolean) -> Unit = { agreed ->
        if (agreed) {
            LauncherSP.setPrivacyAgreed(true)
            privacyPolicy.dismissPolicyDialog()
            showLaunchImage()
        } else {
            finishAffinity()
        }
    }

    abstract fun initContent(savedInstanceState: Bundle?)

    abstract fun startMainScreen()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContent(savedInstanceState)
        ImmersiveHelper.applyStatusBar(this)
        if (LauncherSP.isPrivacyAgreed()) {
            showLaunchImage()
        } else {
            EventCenter.instance.addPolicyListener(onPolicyDecided)
            privacyPolicy.showPolicyDialog(this)
        }
    }

    private fun showLaunchImage() {
        ProgressController.show(this) { startMainScreen() }
    }

    override fun onDestroy() {
        EventCenter.instance.removePolicyListener(onPolicyDecided)
        privacyPolicy.dismissPolicyDialog()
        super.onDestroy()
    }
}
