/*
 * Shows the signed-in user's VIP badge and expiry, and routes button taps to other screens, with
 * messages, orders and VIP purchase requiring a login first. initView wires things up in order: it
 * subscribes to the view model's userVip LiveData, draws the badge from the current state,
 * attaches listeners and event-bus observers, then asks the view model to load. VIP data is held
 * in userVipBean, which the LiveData observer writes and logout clears. refreshVipInfo is the only
 * place that turns this data into UI. A reload happens on the login event and when MessageEvent
 * delivers 3.
 */
package com.dm.yijqxin.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.dm.yijqxin.databinding.FragmentMeBinding
import com.dm.yijqxin.pay.network.data.YjqxUserVipBean
import com.dm.yijqxin.pay.network.vm.YjqxPayViewModel
import com.dm.yijqxin.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mm.pp.vv.ui.utils.BaseFragment
import com.mm.pp.vv.ui.utils.data.MessageEvent
import com.mm.pp.vv.ui.utils.push
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit

/**
 * Needed because isPermanent uses java.time, which is available from API 26.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Route(path = "/module_pure/me")
class YjqxMeFragment : BaseFragment() {
    private lateinit var binding: FragmentMeBinding
    private val viewModel: YjqxPayViewModel by viewModels()
    /**
     * Null before the first load and after logout, and either case hides the badge.
     */
    private var userVipBean: YjqxUserVipBean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        observeUserVip()
        // Runs once before any load, so with userVipBean still null the badge starts hidden.
        refreshVipInfo()
        setListeners()
        loadUserVip()
    }

    private fun observeUserVip() {
        viewModel.userVip.observe(this) { vipInfo ->
            userVipBean = vipInfo
            refreshVipInfo()
        }
    }

    private fun loadUserVip() {
        viewModel.loadUserVip()
    }

    /**
     * Sends a logged-out user to the login route and returns false so the caller stops; returns
     * true otherwise.
     */
    private fun checkLoggedIn(): Boolean {
        if (!UserSession.isLoggedIn()) {
            router.push("/module_pure/login")
            return false
        }
        return true
    }

    private fun setListeners() {
        binding.contactButton.setOnClickListener {
            YjqxContactDialog.Launcher.show(requireActivity())
        }
        binding.messageButton.setOnClickListener {
            if (!checkLoggedIn()) return@setOnClickListener
            router.push("/module_pure/message")
        }
        binding.orderButton.setOnClickListener {
            if (!checkLoggedIn()) return@setOnClickListener
            router.push("/module_pure/order_manager")
        }
         binding.settingButton.setOnClickListener {
             router.push("/module_pure/setting")
         }

        binding.vipButton.setOnClickListener {
            if (!checkLoggedIn()) return@setOnClickListener
            // Opens the VIP route only while the badge is hidden, so a user already shown as VIP
            // gets no action.
            if (binding.vVip.visibility != View.VISIBLE) {
                router.push("/qmdr_mine/vip")
            }
        }
        binding.orderListButton.setOnClickListener {
            router.push("/module_pure/order_manager")
        }
        LiveEventBus.get<Any>("loginSuccess").observe(this) {
            loadUserVip()

        }
        // Logout clears the data locally without a request, so the badge hides at once.
        LiveEventBus.get<Any>("loginOutSuccess").observe(this) {
            userVipBean = null
            refreshVipInfo()
        }

        MessageEvent.observe(this) { message ->
            when (message) {
                3 -> loadUserVip()
            }
        }


    }

    private fun refreshVipInfo() {
        // The badge shows only when the user is logged in and is_vip is exactly 1; a null bean
        // also fails this check.
        if (!UserSession.isLoggedIn() || userVipBean?.is_vip != 1){
            binding.vVip.visibility = View.GONE
            return
        }
        binding.vVip.visibility = View.VISIBLE
        if (isPermanent(userVipBean?.vip_expiration_time!!)) {
            binding.expireText.text = "有效期：永久"
        } else {
            // A string shorter than 10 characters is shown whole; a longer date-time string keeps
            // only its first 10 characters, the yyyy-MM-dd part.
            val expireTime = userVipBean?.vip_expiration_time!!
            // 只显示日期部分
            binding.expireText.text = "有效期：${if (expireTime.length < 10) expireTime else expireTime.substring(0, 10)}"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Treats an expiry more than 10 whole years after today as permanent. ChronoUnit.YEARS.between
     * counts complete years, so a target 10 years and some months away gives 10 and returns false,
     * while 11 full years gives 11 and returns true. A past date gives a negative count and false.
     * Text whose first 10 characters are not ISO yyyy-MM-dd lands in the catch and returns false.
     */
    fun isPermanent(targetDateStr: String): Boolean {
        // ISO 本地日期格式（如 "2099-12-31"）
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE

        return try {
            // 解析目标日期字符串（只取日期部分，如 "2099-12-31 23:59:59" 的前 10 位）
            val targetDate = LocalDate.parse(targetDateStr.take(10), formatter)

            // 获取当前日期
            val today = LocalDate.now()

            // 计算两个日期之间的年份差
            val yearsBetween = ChronoUnit.YEARS.between(today, targetDate)

            // 只有当日期差大于10年时
            yearsBetween > 10
        } catch (e: DateTimeParseException) {
            // 日期格式解析失败的情况处理
            false
        }
    }
}
