/*
 * Shows the membership purchase screen: a background video or still picture, up to three combo
 * cards, an Alipay/WeChat choice and agreement text with tappable links. Loading the combo list
 * through the fragment-scoped pay view model drives everything else. When the list arrives, the
 * fragment picks a pay way and a selected combo, then fills the cards. A purchase tap asks that
 * view model for an order, and the order observers start the Alipay or WeChat SDK. Shared state
 * lives in `vipType`, `selectedIndex` and `payWay`, and `refreshSelection` and `updatePayWayUi`
 * keep the cards, button text, links and pay radio buttons in step with them.
 */
package com.dm.pay.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.recyclerview.widget.RecyclerView
import app.web.AgreementConfig
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dm.yijqxin.R
import com.dm.yijqxin.databinding.FragmentVipBinding
import com.dm.app.pay.PayManager
import com.dm.app.pay.ResultCallback
import com.dm.yijqxin.pay.configs.YjqxConstants
import com.dm.yijqxin.pay.network.data.YjqxVipTypeBean
import com.dm.yijqxin.pay.network.vm.YjqxPayViewModel
import com.dm.yijqxin.pay.network.vm.YjqxVipViewModel
import com.dm.yijqxin.ui.YjqxPayResultDialog
import com.dm.player.utils.ViewAnimator
import com.dm.player.utils.YjqxPlayerLifeCycle
import com.dm.player.utils.YjqxScreenUtils
import com.google.gson.Gson
import com.luck.picture.lib.thread.PictureThreadUtils
import com.mm.pp.vv.ui.utils.BaseFragment
import com.youth.banner.adapter.BannerAdapter
import device.repository.DeviceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * ARouter registers this fragment under this path, so other screens reach it through the router
 * rather than by constructing it.
 */
@Route(path = "/qmdr_mine/vip")
class YjqxVipFragment : BaseFragment() {

    /**
     * Set in onCreateView, so every method that touches views must run after the view is created.
     */
    private lateinit var binding: FragmentVipBinding

    @Autowired
    @JvmField
    var pageType: Int = 0

    /**
     * Scoped to the hosting activity, so other fragments of that activity share its loading and
     * success signals.
     */
    private val vipViewModel: YjqxVipViewModel by lazy {
        ViewModelProviders.of(requireActivity())[YjqxVipViewModel::class.java]
    }

    /**
     * Scoped to this fragment; its `vipType`, `vipInfo` and `wxVipInfo` live data carry the combo
     * list and the order results.
     */
    private val viewModel: YjqxPayViewModel by lazy {
        ViewModelProviders.of(this)[YjqxPayViewModel::class.java]
    }

    /**
     * The last non-null combo list from `viewModel.vipType`. Stays null until the first result,
     * and selection and purchase code reads it through safe calls.
     */
    private var vipType: YjqxVipTypeBean? = null

    /**
     * Copied from combo 0's `is_related_install` by checkInstallState; 1 makes the pay way follow
     * which payment app is installed.
     */
    private var relatedInstall = 0

    private var payWay = 0 // 0：支付宝支付  1：微信支付

    /**
     * True when combo 0 has `is_display_choice == 1`; the checkbox is shown unchecked either way.
     */
    private var displayChoice = false

    /**
     * A null or empty tip hides the label completely, so it takes no space, rather than showing
     * blank text.
     */
    private fun setTipText(text: String?) {
        if (text.isNullOrEmpty()) {
            binding.label.visibility = View.GONE
        } else {
            binding.label.visibility = View.VISIBLE
            binding.label.text = text
        }
    }

    /**
     * Marks combo `index` (0, 1 or 2) as selected. It sets the pay button to that combo's
     * `label2`, swaps the card backgrounds and rebuilds both agreement texts. The span offsets are
     * character indexes into the literal strings. For example, in "开通会员代表接受《会员协议》" index 8 is 《
     * and the exclusive end 14 is just past 》. Only combo 0 can carry auto-renew wording, and that
     * happens when its `label1` is non-empty. Any other index updates only `selectedIndex`.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun refreshSelection(index: Int) {
        selectedIndex = index
        val btnText: String?
        when (index) {
            2 -> {
                btnText = vipType?.combos?.get(2)?.label2
                binding.btnPayVip.text = btnText
                binding.type3.background = requireContext().getDrawable(R.drawable.bg_vip_combo_selected)
                binding.type1.background = requireContext().getDrawable(R.drawable.bg_vip_combo_normal)
                binding.type2.background = requireContext().getDrawable(R.drawable.bg_vip_combo_normal)

                // Short line under the button: AgreementSpan(1) over 《会员协议》 opens the member
                // agreement.
                val textTime = SpannableStringBuilder()
                textTime.append("开通会员代表接受《会员协议》")
                val color = Color.parseColor("#FA4040")
                val fcs = ForegroundColorSpan(color)
                textTime.setSpan(fcs, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                textTime.setSpan(AgreementSpan(1), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.agreementDesc.text = textTime
                binding.agreementDesc.movementMethod = LinkMovementMethod.getInstance()

                // Longer confirmation line inside the agreement dialog; indexes 7 to 13 cover
                // 《会员协议》 because 我已阅读并同意 is seven characters.
                val text = SpannableStringBuilder()
                text.append("我已阅读并同意《会员协议》，确认开通该套餐")
                text.setSpan(ForegroundColorSpan(Color.parseColor("#FA4040")), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                text.setSpan(AgreementSpan(1), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.agreementDesc2.text = text
                binding.agreementDesc2.movementMethod = LinkMovementMethod.getInstance()
            }

            // Same layout as combo 2, with the second card highlighted and combo 1's button text.
            1 -> {
                btnText = vipType?.combos?.get(1)?.label2
                binding.btnPayVip.text = btnText
                binding.type2.background = requireContext().getDrawable(R.drawable.bg_vip_combo_selected)
                binding.type1.background = requireContext().getDrawable(R.drawable.bg_vip_combo_normal)
                binding.type3.background = requireContext().getDrawable(R.drawable.bg_vip_combo_normal)

                val textTime = SpannableStringBuilder()
                textTime.append("开通会员代表接受《会员协议》")
                val color = Color.parseColor("#FA4040")
                val fcs = ForegroundColorSpan(color)
                textTime.setSpan(fcs, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                textTime.setSpan(AgreementSpan(1), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.agreementDesc.text = textTime
                binding.agreementDesc.movementMethod = LinkMovementMethod.getInstance()

                val text = SpannableStringBuilder()
                text.append("我已阅读并同意《会员协议》，确认开通该套餐")
                text.setSpan(ForegroundColorSpan(Color.parseColor("#FA4040")), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                text.setSpan(AgreementSpan(1), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.agreementDesc2.text = text
                binding.agreementDesc2.movementMethod = LinkMovementMethod.getInstance()
            }

            // The first combo is the only one whose agreement text depends on its data.
            0 -> {
                btnText = vipType?.combos?.get(0)?.label2
                binding.btnPayVip.text = btnText
                binding.type1.background = requireContext().getDrawable(R.drawable.bg_vip_combo_selected)
                binding.type2.background = requireContext().getDrawable(R.drawable.bg_vip_combo_normal)
                binding.type3.background = requireContext().getDrawable(R.drawable.bg_vip_combo_normal)

                // Agreement text is rebuilt only when at least one combo exists, so an empty list
                // keeps whatever text was there before.
                if (vipType?.combos?.size != null && vipType?.combos?.size!! > 0) {
                    if (vipType?.combos?.get(0)?.label1!!.isNotEmpty()) {
                        val textTime = SpannableStringBuilder()
                        // Indexes 5 to 13 cover 《自动续费协议》 (eight characters), and 14 to 20 cover
                        // 《会员协议》 after 和. `label3` is appended after the comma and takes no span.
                        textTime.append("同意并接受《自动续费协议》和《会员协议》，${vipType?.combos?.get(0)?.label3}")
                        val color = Color.parseColor("#FA4040")
                        val fcs = ForegroundColorSpan(color)
                        textTime.setSpan(fcs, 5, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // Type 0 opens the auto-renew agreement and type 1 opens the member
                        // agreement; see AgreementSpan.
                        textTime.setSpan(AgreementSpan(0), 5, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        textTime.setSpan(fcs, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        textTime.setSpan(AgreementSpan(1), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.agreementDesc.text = textTime
                        binding.agreementDesc.movementMethod = LinkMovementMethod.getInstance()

                        val text = SpannableStringBuilder()
                        // Here the order is swapped: 7 to 13 is 《会员协议》, 与 sits at 13, and 14 to 22
                        // is 《自动续费协议》.
                        text.append("我已阅读并同意《会员协议》与《自动续费协议》，确认开通该套餐")
                        val color1 = Color.parseColor("#FA4040")
                        val fcs1 = ForegroundColorSpan(color1)
                        text.setSpan(fcs1, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        text.setSpan(AgreementSpan(1), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        text.setSpan(fcs1, 14, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        text.setSpan(AgreementSpan(0), 14, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.agreementDesc2.text = text
                        binding.agreementDesc2.movementMethod = LinkMovementMethod.getInstance()
                    } else {
                        // Combo 0 without a trial label gets the same member-agreement-only text
                        // as combos 1 and 2.
                        val textTime = SpannableStringBuilder()
                        textTime.append("开通会员代表接受《会员协议》")
                        val color = Color.parseColor("#FA4040")
                        val fcs = ForegroundColorSpan(color)
                        textTime.setSpan(fcs, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        textTime.setSpan(AgreementSpan(1), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.agreementDesc.text = textTime
                        binding.agreementDesc.movementMethod = LinkMovementMethod.getInstance()

                        val text = SpannableStringBuilder()
                        text.append("我已阅读并同意《会员协议》，确认开通该套餐")
                        text.setSpan(ForegroundColorSpan(Color.parseColor("#FA4040")), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        text.setSpan(AgreementSpan(1), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.agreementDesc2.text = text
                        binding.agreementDesc2.movementMethod = LinkMovementMethod.getInstance()
                    }
                }
            }
        }
    }

    /**
     * Lets the combo observer run the intro animation at most once. After the animation the list
     * is requested again and the observer fills the page.
     */
    private var firstLoad = true
    /**
     * Index into `vipType.combos` used for the button text, for the order request and for the
     * rules that force the pay way.
     */
    private var selectedIndex = 0
    /**
     * Starts the cover image, the reload trigger, the player and the combo observers, then wires
     * the clicks, all in that order.
     */
    override fun initData() {
        super.initData()

        // The cover is loaded with the application context so the request does not depend on this
        // fragment's lifecycle.
        Glide.with(DeviceRepository.appContext).load(YjqxConstants.payCoverUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Scales the cover's height to the screen width while keeping the aspect
                    // ratio. For example, a 750×1000 image on a 1080-pixel-wide screen gets 1000 *
                    // 1080 / 750 = 1440 px, using integer division.
                    val imageW = resource?.intrinsicWidth!!
                    val imageH = resource!!.intrinsicHeight
                    val height = imageH * YjqxScreenUtils.getScreenWidth() / imageW
                    val lp = binding.coverBg.layoutParams
                    lp.height = height
                    return false
                }
            }).into(binding.coverBg)

        // Another component of the activity sets the shared loading flag; each `true` refetches
        // the combo list through the normal observer path.
        vipViewModel.getLoading().observe(this) { loading ->
            if (loading) {
                viewModel.loadVipType(YjqxConstants.loadQid())
            }
        }

        initPlayer()

        bindClickListeners()
    }

    /**
     * Sets up click handling only. The selection and pay way are set later, when the combo list
     * arrives.
     */
    private fun bindClickListeners() {
        ViewAnimator.pulse(binding.btnPayVip)
        ViewAnimator.pulse(binding.btnPayVip2)
        binding.icBack.setOnClickListener {
            router.back()
        }

        // A combo tap passes false to updatePayWayUi so that an auto-renew combo 0 can force
        // Alipay before the repaint.
        binding.type1.setOnClickListener {
            refreshSelection(0)
            updatePayWayUi(false)
        }

        binding.type2.setOnClickListener {
            refreshSelection(1)
            updatePayWayUi(false)
        }

        binding.type3.setOnClickListener {
            refreshSelection(2)
            updatePayWayUi(false)
        }

        binding.btnPayVip.setOnClickListener {
            purchase()
        }

        // Strikes through the original prices; `price1` to `price3` show `price`, while `money1`
        // to `money3` show the formatted `real_price`.
        binding.price1.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding.price2.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding.price3.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        // A tap on the pay way already chosen does nothing, which avoids repainting and re-running
        // the selection rules.
        binding.alipayBg.setOnClickListener {
            if (payWay == 0) return@setOnClickListener
            payWay = 0
            updatePayWayUi(true)
        }

        // Switching to WeChat while an auto-renew combo 0 is selected moves the selection to combo
        // 1, because auto-renew goes only through the Alipay order path in purchase.
        binding.wechatBg.setOnClickListener {
            if (payWay == 1) return@setOnClickListener
            payWay = 1
            updatePayWayUi(true)
            if (selectedIndex == 0) {
                if (vipType?.combos?.get(0)?.label1!!.isNotEmpty()) {
                    refreshSelection(1)
                }
            }
        }

        // Closing the notice leaves the checkbox as it was, so the next pay tap shows the notice
        // again.
        binding.ivClose.setOnClickListener {
            binding.agreeLayout.visibility = View.GONE
        }

        // The dialog's own pay button counts as consent: it ticks the checkbox first so that
        // purchase passes its check instead of reopening the notice.
        binding.btnPayVip2.setOnClickListener {
            binding.agreeLayout.visibility = View.GONE
            binding.checkbox.isChecked = true
            purchase()
        }

        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->

        }
    }

    /**
     * Chooses the pay way from combo 0's `default_pay_way`. With 1 (WeChat) and combo 0 selected
     * as an auto-renew combo, it moves to combo 1. Every other case selects combo 0. Afterwards it
     * repaints the radio buttons without re-running the Alipay-forcing rule.
     */
    fun initPayWay() {
        payWay = vipType?.combos?.get(0)?.default_pay_way!!

        if (payWay == 1) {
            payWay = 1
            if (selectedIndex == 0) {
                if (vipType?.combos?.get(0)?.label1!!.isNotEmpty()) {
                    refreshSelection(1)
                } else {
                    refreshSelection(0)
                }
            } else {
                refreshSelection(0)
            }
            updatePayWayUi(true)
        } else {
            payWay = 0
            refreshSelection(0)
            updatePayWayUi(true)
        }
    }

    /**
     * Runs on each combo list result before the cards are filled. When combo 0 has
     * `is_related_install == 1`, the installed apps decide: Alipay wins if present, then WeChat,
     * and otherwise the server default from initPayWay applies.
     */
    private fun checkInstallState() {
        relatedInstall = vipType?.combos?.get(0)?.is_related_install!!

        if (relatedInstall == 1) {
            if (PayManager.isAlipayInstalled(requireContext())) {
                payWay = 0
                updatePayWayUi(true)
                refreshSelection(0)
            } else if (PayManager.isWxInstalled()) {
                payWay = 1
                updatePayWayUi(true)
                // Same rule as a WeChat tap: an auto-renew combo 0 cannot be bought through
                // WeChat, so combo 1 is selected instead.
                if (selectedIndex == 0 && vipType?.combos?.get(0)?.label1!!.isNotEmpty()) {
                    refreshSelection(1)
                } else {
                    refreshSelection(0)
                }
            } else {
                initPayWay()
            }
        } else {
            initPayWay()
        }
    }

    @UnstableApi
    private fun initPlayer(){
        // A pay video url ending in ".mp4" is played as a looping muted-free background video
        // through the cached data source. Anything else is loaded as a still picture.
        if (YjqxConstants.payVideoUrl.endsWith(".mp4")) {
            // The player is kept in the `player` field so onDestroyView can release it.
            player = ExoPlayer.Builder(requireContext(), DefaultRenderersFactory(requireContext())).build()
            binding.videoView.player = player
            player?.let { player ->
                val mediaItem = MediaItem.fromUri(YjqxConstants.payVideoUrl)
                // The player's shared cache, the same one YjqxVipVideoUtils fills ahead of time.
                val dataSourceFactory = YjqxPlayerLifeCycle.getCacheFactory()
                val mediaSource=ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
                player.setMediaSource(mediaSource)
                player.prepare()
                player.playWhenReady = true
                // Repeat-one makes the single clip loop for as long as the page is shown.
                player.repeatMode = Player.REPEAT_MODE_ONE
                player.addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState:
                                                        Int) {
                        // The first READY state fades the cover out over 500 ms and hides it at
                        // the end, so the cover stays visible until the video can actually play.
                        if (playbackState == Player.STATE_READY) {
                            val alphaAnimation = AlphaAnimation(1f, 0f).apply {
                                duration = 500
                                setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation?) {}
                                    override fun onAnimationEnd(animation: Animation?) {
                                        binding.coverBg.visibility = View.GONE
                                    }

                                    override fun onAnimationRepeat(animation: Animation?) {}
                                })
                            }
                            binding.coverBg.startAnimation(alphaAnimation)
                            binding.videoView.visibility = View.VISIBLE
                        }
                    }
                })
            }
        } else {
            // A non-video URL goes through Glide into `picture`, and the cover view is hidden at
            // once.
            binding.coverBg.visibility = View.GONE
            binding.picture.visibility = View.VISIBLE
            Glide.with(requireActivity()).load(YjqxConstants.payVideoUrl).into(binding.picture)
        }

        // First combo request; its result arrives through the `vipType` observer registered just
        // below.
        viewModel.loadVipType(YjqxConstants.loadQid())

        // When not forced by the combo, the agreement checkbox is still shown unchecked
        val showAgreementCheckbox = true
        // Receives every combo list result. It may divert the first result into the intro
        // animation. It then sets the pay way and selection, fills as many cards as there are
        // combos (up to three) and sets the checkbox, tip and headline from combo 0.
        viewModel.vipType.observe(this) { vipType ->
            if (firstLoad) {
                firstLoad = false;
                val qid = YjqxConstants.loadQid()
                // Reads the last five characters of the qid as an integer; a value of 100 or less
                // runs the intro and ignores this result, which requestVipInfo then fetches again.
                val suffix = qid.substring(qid.length-5)
                val suffixNumber = suffix.toInt()
                if (suffixNumber <= 100){
                    startIntroAnimation();// 开始动画
                    return@observe;
                }
            }

            // Shows the config layout and hides the animation layout on every displayed result,
            // including the second one after the intro.
            binding.configLayout.visibility = View.VISIBLE;
            binding.animatorLayout.visibility = View.GONE;

            if (vipType != null) {
                this.vipType = vipType
                // Must come before the cards are filled, because it sets `selectedIndex`, which
                // the button text below reads.
                checkInstallState()
                // Cards are filled by list size. For example, two combos show type1 and type2,
                // hide type3 and set the tip from combo 0. Four or more combos show only the first
                // three.
                if (vipType.combos.isEmpty()) {
                    binding.type1.visibility = View.GONE
                    binding.type2.visibility = View.GONE
                    binding.type3.visibility = View.GONE
                } else if (vipType.combos.size == 1) {
                    binding.type1.visibility = View.VISIBLE
                    binding.name1.text = vipType.combos[0].name
                    binding.money1.text = formatPrice(vipType.combos[0].real_price)
                    binding.price1.text = vipType.combos[0].price
                    binding.unit1.text = vipType.combos[0].unit

                    binding.type2.visibility = View.GONE
                    binding.type3.visibility = View.GONE
                } else if (vipType.combos.size == 2) {
                    binding.type1.visibility = View.VISIBLE
                    binding.type2.visibility = View.VISIBLE

                    binding.type3.visibility = View.GONE
                    setTipText(vipType.combos[0].label1)
                    binding.name1.text = vipType.combos[0].name
                    binding.money1.text = formatPrice(vipType.combos[0].real_price)
                    binding.price1.text = vipType.combos[0].price
                    binding.unit1.text = vipType.combos[0].unit

                    binding.name2.text = vipType.combos[1].name
                    binding.money2.text = formatPrice(vipType.combos[1].real_price)
                    binding.price2.text = vipType.combos[1].price
                    binding.unit2.text = vipType.combos[1].unit

                } else if (vipType.combos.size > 2) {
                    binding.type1.visibility = View.VISIBLE
                    binding.type2.visibility = View.VISIBLE
                    binding.type3.visibility = View.VISIBLE

                    binding.name1.text = vipType.combos[0].name
                    binding.money1.text = formatPrice(vipType.combos[0].real_price)
                    binding.price1.text = vipType.combos[0].price
                    binding.unit1.text = vipType.combos[0].unit

                    binding.name2.text = vipType.combos[1].name
                    binding.money2.text = formatPrice(vipType.combos[1].real_price)
                    binding.price2.text = vipType.combos[1].price
                    binding.unit2.text = vipType.combos[1].unit

                    binding.name3.text = vipType.combos[2].name
                    binding.money3.text = formatPrice(vipType.combos[2].real_price)
                    binding.price3.text = vipType.combos[2].price
                    binding.unit3.text = vipType.combos[2].unit
                }
                // Only combo 0 controls the checkbox, tip and the trial/non-trial
                // headline. A non-empty label1 marks it as a trial.
                if (vipType.combos.size > 0) {
                    // Every branch that runs here leaves the checkbox visible and unchecked, so
                    // the user must agree before purchase goes ahead.
                    displayChoice = vipType.combos[0].is_display_choice == 1
                    if (displayChoice) {
                        binding.checkbox.visibility = View.VISIBLE
                        binding.checkbox.isChecked = false
                    } else if (showAgreementCheckbox) {
                        binding.checkbox.visibility = View.VISIBLE
                        binding.checkbox.isChecked = false
                    } else {
                        binding.checkbox.visibility = View.GONE
                        binding.checkbox.isChecked = true
                    }
                    // The button follows the combo that checkInstallState selected above.
                    binding.btnPayVip.text = vipType.combos[selectedIndex].label2
                    // `real_price` goes into the headline as received, without formatPrice.
                    setTipText(vipType.combos[0].label1)
                    if (vipType.combos[0].label1.isNotEmpty()) {
                        binding.vipTip.text = "VIP会员试用仅需${vipType.combos[0].real_price}元"
                    } else {
                        binding.vipTip.text = "VIP会员仅需${vipType.combos[0].real_price}元"
                    }
                }
            } else {
                binding.type1.visibility = View.GONE
                binding.type2.visibility = View.GONE
                binding.type3.visibility = View.GONE
            }
        }
        // Alipay order result. A status of 0 passes the order's `sign` to the Alipay SDK, and any
        // other status shows the server's `msg` as a toast.
        viewModel.vipInfo.observe(this) { vipInfo ->
            if (vipInfo != null) {
                if (vipInfo.status == 0) {
                    PayManager.startAlipayPay(vipInfo.sign, requireActivity(), object : ResultCallback {
                        override fun onResult(code: Int, resultStatus: String, message: String, memo: String) {
                            // Code 0 is success. It sets the global paid flag, tells the
                            // activity-scoped view model through `postValue` (usable from any
                            // thread), then runs showVipResult on the IO dispatcher.
                            if (code == 0) {
                                // 支付成功
                                YjqxConstants.paySucceeded = true

                                vipViewModel.getSuccess().postValue(true)
                                GlobalScope.launch(Dispatchers.IO) {
                                    vipViewModel.showVipResult(YjqxConstants.loadQid(), vipInfo)
                                }
                            } else {
                                // Failure reports the sign, the result status and "message,memo"
                                // to the server log before showing the failure dialog.
                                viewModel.reportPayLog(vipInfo.sign, resultStatus, message + "," + memo);
                                //支付失败
                                PictureThreadUtils.runOnUiThread {
                                    // The SDK callback may come from another thread, so the dialog
                                    // is posted to the UI thread.
                                    YjqxPayResultDialog.show(requireActivity(), 0)
                                }
                            }
                        }
                    })
                } else {
                    Toast.makeText(requireContext(), vipInfo.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // WeChat order result; it follows the same success and failure handling as the Alipay
        // observer.
        viewModel.wxVipInfo.observe(this) { vipInfo ->
            if (vipInfo != null) {
                if (vipInfo.status == 0) {
                    // The WeChat SDK gets the whole order object serialized as JSON, not a single
                    // signature.
                    val json =
                        Gson().toJson(vipInfo)
                    PayManager.payWithWx(json, object : ResultCallback {
                        override fun onResult(
                            code: Int,
                            resultStatus: String,
                            message: String,
                            memo: String,
                        ) {
                            if (code == 0) {
                                // 支付成功
                                YjqxConstants.paySucceeded = true

                                vipViewModel.getSuccess().postValue(true)
                                GlobalScope.launch(Dispatchers.IO) {

                                    vipViewModel.showVipResult(YjqxConstants.loadQid(), vipInfo)

                                }
                            } else {
                                // Unlike the Alipay path, the log gets the full order JSON and
                                // leaves out `memo`.
                                viewModel.reportPayLog(
                                    Gson().toJson(vipInfo),
                                    resultStatus,
                                    message
                                )
                                //支付失败
                                PictureThreadUtils.runOnUiThread {
                                    YjqxPayResultDialog.show(requireActivity(), 0)
                                }
                            }
                        }
                    })
                } else {
                    Toast.makeText(requireContext(), vipInfo.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Inflates the view binding here so that `binding` is set before initData and the lifecycle
     * callbacks use it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVipBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removes the observers that were registered with the fragment itself as lifecycle owner.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.vipType.removeObservers(this)
        viewModel.vipInfo.removeObservers(this)
        viewModel.wxVipInfo.removeObservers(this)
    }

    /**
     * Pauses the player view and releases the ExoPlayer when the view goes away; `player` stays
     * null when a still picture was shown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (binding.videoView.isVisible) {
            binding.videoView.onPause()
        }
        player?.release()
    }

    /**
     * Show and hide transactions do not pause the fragment, so playback is paused and resumed here
     * when the fragment is hidden or shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            if (binding.videoView.player != null && binding.videoView.player?.isPlaying == true) {
                binding.videoView.player?.pause()
            }
        } else {
            if (binding.videoView.player != null && binding.videoView.player?.isPlaying == false) {
                binding.videoView.player?.play()
            }
        }
    }

    /**
     * Only pauses when the video view is visible, which happens after the player first reaches
     * READY.
     */
    override fun onPause() {
        super.onPause()
        if (binding.videoView.isVisible) {
            if (binding.videoView.player != null && binding.videoView.player?.isPlaying == true) {
                binding.videoView.player?.pause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (binding.videoView.isVisible) {
            if (binding.videoView.player != null && binding.videoView.player?.isPlaying == false) {
                binding.videoView.player?.play()
            }
        }
    }

    /**
     * With `repaintOnly` true it draws the current `payWay`: dark text and checked for the chosen
     * option, grey and unchecked for the other. With false it first forces Alipay (`payWay` 0)
     * when an auto-renew combo 0 is selected, then repaints.
     */
    private fun updatePayWayUi(repaintOnly: Boolean) {
        if (repaintOnly) {
            if (payWay == 0) {
                binding.alipay.setTextColor(Color.parseColor("#FF333333"))
                binding.wechat.setTextColor(Color.parseColor("#FF999999"))
                binding.alipay.setChecked(true)
                binding.wechat.setChecked(false)
            } else {
                binding.alipay.setTextColor(Color.parseColor("#FF999999"))
                binding.wechat.setTextColor(Color.parseColor("#FF333333"))
                binding.wechat.setChecked(true)
                binding.alipay.setChecked(false)
            }
        } else {
            if (selectedIndex == 0 && vipType?.combos?.get(0)?.label1!!.isNotEmpty()) {
                payWay = 0
                updatePayWayUi(true)
            } else {
                updatePayWayUi(true)
            }
        }
    }

    /**
     * Drops a ".00" fraction. For example, "19.00" becomes "19", while "19.90" and "19" stay as
     * they are because only an exact "00" after the first dot matches.
     */
    fun formatPrice(value: String): String {
        return if (value.split(".").getOrNull(1) == "00") {
            value.split(".")[0]
        } else {
            return value
        }
    }

    /**
     * Opens the agreement dialog; calling it while the dialog is already open changes nothing.
     */
    fun showNotice() {
        if (binding.agreeLayout.visibility == View.GONE) {
            binding.agreeLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Entry point for both pay buttons. An unticked checkbox opens the agreement dialog instead of
     * ordering. Otherwise the selected combo goes to the WeChat order path (checking first that
     * WeChat is installed) or to the Alipay order path.
     */
    fun purchase() {
        if (binding.checkbox.isChecked) {
            // A missing `sign_goods_id` falls back to 0; it is sent only for an auto-renew Alipay
            // order.
            val signGoodsId = vipType?.combos?.get(selectedIndex)?.sign_goods_id ?: 0

            if (payWay == 1) {// 微信支付
                if (!PayManager.isWxInstalled()) {
                    Toast.makeText(requireContext(), "未安装微信~", Toast.LENGTH_SHORT).show()
                    return
                }
                val name = vipType?.combos?.get(selectedIndex)?.name
                val id = vipType?.combos?.get(selectedIndex)?.id
                createOrder(name, id)
            } else {
                val name = vipType?.combos?.get(selectedIndex)?.name
                val id = vipType?.combos?.get(selectedIndex)?.id
                // A non-empty `label1` makes this an auto-renew order; a null list gives null,
                // which purchaseGoods treats like false.
                val isAutoPay = vipType?.combos?.get(selectedIndex)?.label1?.isNotEmpty()
                purchaseGoods(name, id, isAutoPay, signGoodsId)
            }
        } else {
            showNotice()
        }
    }


    /**
     * Requests an Alipay order for combo `id`; the result arrives in the `vipInfo` observer. A
     * null id sends nothing.
     */
    fun purchaseGoods(
        name: String?,
        id: Int?,
        isAutoPay: Boolean?,
        signGoodsId: Int = 0,
        agentId: Int = 0,
        payType: Int = 0
    ) {
        id?.let {
            // Only an explicit true sends the sign goods id. False or null orders once, with sign
            // id 0 and the given `payType`.
            when (isAutoPay) {
                true -> {
                    viewModel.loadVipOrderInfo(id, true, signGoodsId)

                }

                else -> {
                    viewModel.loadVipOrderInfo(id, false, 0, payType)
                }
            }
        }
    }

    /**
     * Requests a WeChat order, whose result arrives in `wxVipInfo`. purchase passes no `countId`,
     * so the default 0 takes the two-argument call. Only `countId` 1 is forwarded.
     */
    fun createOrder(name: String?, id: Int?, scene: Int = 0, countId: Int = 0) {
        id?.let {
            when (countId) {
                1 -> {
                    viewModel.loadWxVipOrderInfo(id, name!!, countId)
                }

                else -> {
                    viewModel.loadWxVipOrderInfo(id, name!!)
                }
            }
        }
    }

    /**
     * Plays the Lottie intro and slides the GIF view across the screen at the same time. The page
     * content stays hidden until the Lottie animation ends and requests the combo list again. The
     * slide ends at screen width minus `dpToPx(116f)`: for example, 1080 − 348 = 732 when that
     * call returns 348.
     */
    private fun startIntroAnimation() {
        binding.animatorLayout.setVisibility(View.VISIBLE)
        binding.lottieViewAnim.playAnimation()

        binding.lottieViewAnim.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }
            // The second combo request reaches the observer with `firstLoad` already false, so
            // this time the page is filled.
            override fun onAnimationEnd(animation: Animator) {
                binding.vipGif.clearAnimation() // 清除位置动画
                requestVipInfo();
            }
            override fun onAnimationCancel(animation: Animator) {
            }
            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        Glide.with(this)
            .load(R.drawable.vip_intro)
            .into(binding.vipGif)

        // 创建一个ObjectAnimator从屏幕左侧移动到右侧
        val horizontalAnimator = ObjectAnimator.ofFloat(
            binding.vipGif,
            "translationX",
            0f,
            YjqxScreenUtils.getScreenWidth() - YjqxScreenUtils.dpToPx(116f)
        )

        // 设置其他必要的动画属性
        horizontalAnimator.setDuration(3000) // 设置动画持续时间为3秒

        // 启动动画
        horizontalAnimator.start()
        horizontalAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }
            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /**
     * Repeats the combo request so the `vipType` observer runs again after the intro.
     */
    private fun requestVipInfo() {
        viewModel.loadVipType(YjqxConstants.loadQid())
    }

    /**
     * Banner adapter whose items are drawable resource ids, each shown in a full-size,
     * center-cropped ImageView.
     */
    class ImageAdapter protected constructor() : BannerAdapter<Int, ImageAdapter.BannerViewHolder?>(null) {
        inner class BannerViewHolder(val view: ImageView) : RecyclerView.ViewHolder(view)

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val imageView = ImageView(parent.context)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return BannerViewHolder(imageView)
        }

        /**
         * A null item leaves the holder's image unchanged.
         */
        override fun onBindView(holder: BannerViewHolder?, data: Int?, position: Int, size: Int) {
            data?.also { holder?.view?.setImageResource(it) }
        }
    }

    /**
     * Created only when the pay video URL ends in ".mp4".
     */
    private var player:ExoPlayer? = null

    /**
     * Clickable agreement link: type 0 opens the auto-renew agreement URL and any other value
     * opens the member agreement URL, both through the "/vip/secret" route.
     */
    inner class AgreementSpan(private val type: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (type == 0) {
                router.push(
                    "/vip/secret",
                    mapOf("url" to AgreementConfig.autoRenewUrl())
                )
            } else {
                router.push(
                    "/vip/secret",
                    mapOf("url" to AgreementConfig.memberAgreementUrl())
                )
            }
        }

        /**
         * Keeps the default link drawing from super but turns the underline off.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
