/*
 * Runs a phone-number and SMS-code login screen: onCreateView inflates the binding, initViews
 * turns two phrases of the agreement sentence into links, and onViewCreated wires the buttons and
 * observes YjqxUserViewModel. Taps are checked locally before sendSmsCode or phoneLogin is called.
 * A code result starts a resend lockout, and a login result posts loginSuccess over LiveEventBus
 * and leaves the page.
 */
package com.dm.yijqxin.ui

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.config.web.url.links.AgreementUrls
import com.alibaba.android.arouter.facade.annotation.Route
import com.dm.yijqxin.databinding.FragmentLoginBinding
import com.dm.yijqxin.network.user.vm.YjqxUserViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mm.pp.vv.ui.utils.BaseFragment
import com.mm.pp.vv.ui.utils.PageRouter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 文件描述：登录页面
 */
@Route(path = "/module_pure/login")
class YjqxLoginFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, and every other method reads it, so none may run before inflation
     * or a lateinit access error is thrown.
     */
    private lateinit var binding: FragmentLoginBinding
    private val viewModel by viewModels<YjqxUserViewModel>()

    override fun onViewCreated() {
        super.onViewCreated()
        bindClickListeners()
        observeViewModel()
    }

    override fun initViews() {
        // 设置用户协议和隐私政策文本
        setupAgreementText()
    }

    private fun bindClickListeners() {
        binding.backButton.setOnClickListener {
            navigator().back()
        }

        // 发送验证码
        binding.sendCodeButton.setOnClickListener {
            requestSmsCode()
        }

        // 登录按钮
        binding.loginButton.setOnClickListener {
            login()
        }
    }

    /**
     * Only emptiness and an exact length of 11 after trimming are checked, and each failure shows
     * a toast and returns before the view model is called.
     */
    private fun requestSmsCode() {
        val phone = binding.editPhone.text.toString().trim()
        when {
            phone.isEmpty() -> {
                showToast("请输入手机号")
                return
            }

            phone.length != 11 -> {
                showToast("请输入正确的手机号")
                return
            }
        }

        viewModel.sendSmsCode(phone)
    }

    /**
     * Checks run in a fixed order (agreement box, phone, code) and the first failure stops the tap
     * with one toast. The code must be exactly 4 characters after trimming.
     */
    private fun login() {
        // 检查用户协议
        if (!binding.agreeCheckBox.isChecked) {
            showToast("请勾选用户协议")
            return
        }

        val phone = binding.editPhone.text.toString().trim()
        when {
            phone.isEmpty() -> {
                showToast("请输入手机号")
                return
            }

            phone.length != 11 -> {
                showToast("请输入正确的手机号")
                return
            }
        }

        val code = binding.editCode.text.toString().trim()
        when {
            code.isEmpty() -> {
                showToast("请输入验证码")
                return
            }

            code.length != 4 -> {
                showToast("请输入正确的验证码")
                return
            }
        }

        viewModel.phoneLogin(phone, code)
    }

    private fun observeViewModel() {
        // 发送验证码结果
        viewModel.smsCodeResult.observe(this) {
            showToast("验证码发送成功")
            startCountDown()
        }

        // 登录结果
        viewModel.phoneLoginResult.observe(this) {
            showToast("登录成功")
            // The empty payload carries nothing, so listeners on loginSuccess react to the event
            // alone.
            LiveEventBus.get<Any>("loginSuccess").post("")
            navigator().back()
        }
    }

    /**
     * Runs in lifecycleScope, so the loop is cancelled with the fragment's lifecycle. The button
     * stays disabled while the label counts 60s down to 1s, a second apart, about 60 seconds in
     * all, then hides.
     */
    private fun startCountDown() {
        lifecycleScope.launch {
            binding.sendCodeButton.isEnabled = false
            var count = 60
            while (count > 0) {
                binding.countDownText.text = "${count}s"
                binding.countDownText.visibility = View.VISIBLE
                delay(1000)
                count--
            }
            binding.countDownText.visibility = View.GONE
            binding.sendCodeButton.isEnabled = true
        }
    }

    /**
     * In the 13-character sentence, indexOf finds 用户协议 at 4 and 隐私政策 at 9, and the fixed length of
     * 4 gives spans 4–8 and 9–13. If the sentence is edited so a phrase is absent, indexOf yields
     * -1 and setSpan throws.
     */
    private fun setupAgreementText() {
        val text = "请先勾选用户协议和隐私政策"
        val spannableString = SpannableString(text)

        // 自定义颜色
        val customColor = "#E72777"

        // 创建点击监听器
        val userAgreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PageRouter.push(
                    "/module_mine/index/secrets_hw",
                    mapOf("url" to AgreementUrls.userAgreementUrl())
                )
            }

            // super applies the default link styling first, and then the colour and underline are
            // overridden.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor(customColor)
                ds.isUnderlineText = false
            }
        }

        val privacyPolicySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PageRouter.push(
                    "/module_mine/index/secrets_hw",
                    mapOf("url" to AgreementUrls.privacyPolicyUrl())
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor(customColor)
                ds.isUnderlineText = false
            }
        }

        // 设置点击区域
        val userAgreementStart = text.indexOf("用户协议")
        val privacyPolicyStart = text.indexOf("隐私政策")

        spannableString.setSpan(
            userAgreementSpan,
            userAgreementStart,
            userAgreementStart + 4,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            privacyPolicySpan,
            privacyPolicyStart,
            privacyPolicyStart + 4,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.agreementText.text = spannableString
        // Without LinkMovementMethod the spans would draw but get no taps. The transparent
        // highlight hides the press background.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.agreementText.highlightColor = Color.TRANSPARENT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

}
