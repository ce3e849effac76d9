/*
 * Shows account settings: the version text, login state with a masked phone number, and links to
 * the agreement, privacy and about pages. Login state is redrawn from UserSession at startup,
 * after logout, and whenever a "loginSuccess" event arrives on LiveEventBus. Logout clears the
 * session and broadcasts "loginOutSuccess" so other screens can react.
 */
package com.dm.yijqxin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.config.web.url.links.AgreementUrls
import com.alibaba.android.arouter.facade.annotation.Route
import com.dm.yijqxin.session.UserSession
import com.dm.yijqxin.databinding.AccountSettingsBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mm.pp.vv.ui.utils.BaseFragment
import com.mm.pp.vv.ui.utils.navigateTo

@Route(path = "/module_pure/setting")
class ZxqxSettingFragment : BaseFragment() {

    /**
     * This is set in onCreateView, which runs before initViews touches it.
     */
    private lateinit var binding: AccountSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AccountSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        showVersion()

        bindClickListeners()
    }

    private fun bindClickListeners() {
        // The agreement and privacy entries open the same route and differ only in the "url" value
        // they pass.
        binding.agreementView.setOnClickListener {
            navigator().navigateTo(
                "/module_mine/index/secrets", mapOf(
                    "url" to AgreementUrls.userAgreementUrl()
                )
            )
        }
        binding.privacyView.setOnClickListener {
            navigator().navigateTo(
                "/module_mine/index/secrets", mapOf(
                    "url" to AgreementUrls.privacyPolicyUrl()
                )
            )
        }
        binding.logoutView.setOnClickListener {
            YjqxLoginOffDialog.show(requireActivity())
        }
        binding.aboutView.setOnClickListener {
            navigator().navigateTo("/module_mine/index/about")
        }
        binding.backIcon.setOnClickListener {
            navigator().back()
        }
        binding.logoutText.setOnClickListener {
            // The session is cleared before refreshLoginState runs, so the login button reappears.
            // The broadcast carries an empty payload.
            UserSession.clear()
            showToastMessage("退出成功")
            refreshLoginState()
            LiveEventBus.get<Any>("loginOutSuccess").post("")
        }
        binding.loginText.setOnClickListener {
            navigator().navigateTo("/module_pure/login")
        }

        // Observing with this fragment ties the subscription to the fragment's lifecycle. A login
        // completed on another screen updates this screen when the event arrives.
        LiveEventBus.get<Any>("loginSuccess")
            .observe(this) {
                refreshLoginState()
            }
    }

    private fun showVersion() {
        binding.appVersionText.text = VERSION
        // The first login-state render happens here, during initViews.
        refreshLoginState()
    }

    private fun refreshLoginState() {
        if (UserSession.isLoggedIn()) {
            binding.loginView.visibility = View.VISIBLE
            binding.loginText.visibility = View.GONE

            val phone = UserSession.getUserInfo()?.phone
            // A missing phone number or a missing user shows as empty text.
            binding.phoneText.text = maskPhone(phone)

        } else {
            binding.loginView.visibility = View.GONE
            binding.loginText.visibility = View.VISIBLE
        }
    }

    // Hides the middle four digits of an 11-digit phone number
    fun maskPhone(s: String?): String {
        if (s.isNullOrEmpty()) return ""
        // For example, "138-1234-5678" becomes "13812345678" and then "138****5678". "12345" has 5
        // digits, so it is returned unchanged, separators included.
        val digits = s.replace("\\D".toRegex(), "")
        if (digits.length != 11) return s
        return digits.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
