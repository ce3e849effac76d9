/*
 * Shows a home screen with an auto-advancing image banner and a three-column grid of wardrobe
 * categories, and routes clicks to login, VIP or category screens according to session and VIP
 * state. Setup happens in onFirstVisible: it registers LiveData and event-bus observers, builds
 * the banner and grid, starts a guest login when no token is held, and requests categories.
 * Categories flow from wardrobeCategoryViewModel into categoryList and the grid adapter. Login,
 * logout, wardrobe-change, category-change and idle-scroll events all lead back to
 * refreshCategories. A main-looper handler drives the banner until the view is destroyed.
 */
package com.dm.yijqxin.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.dm.yijqxin.R
import com.dm.yijqxin.adapter.YjqxHomeAdapter
import com.dm.yijqxin.adapter.YjqxHomeBannerAdapter
import com.dm.yijqxin.databinding.FragmentHomeBinding
import com.dm.yijqxin.network.user.data.YjqxUserInfoEntity
import com.dm.yijqxin.network.user.vm.YjqxUserViewModel
import com.dm.yijqxin.network.zxqx.data.YjqxWardrobeCategoryEntity
import com.dm.yijqxin.network.zxqx.vm.YjqxWardrobeCategoryViewModel
import com.dm.app.pay.YjqxVipVideoUtils
import com.dm.yijqxin.pay.network.data.YjqxUserVipBean
import com.dm.yijqxin.pay.network.vm.YjqxPayViewModel
import com.dm.yijqxin.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mm.pp.vv.ui.utils.BaseFragment
import com.mm.pp.vv.ui.utils.data.ScrollStateListener

@Route(path = "/module_flavors/home")
class YjqxHomeFragment : BaseFragment() {

    private lateinit var binding: FragmentHomeBinding
    private val wardrobeCategoryViewModel: YjqxWardrobeCategoryViewModel by viewModels()
    /**
     * Replaced wholesale on every category load; it is also the list handed to the category screen
     * when a VIP taps purchase, so it holds whatever the last load delivered, and stays empty
     * before the first.
     */
    private var categoryList = arrayListOf<YjqxWardrobeCategoryEntity>()
    private val userViewModel: YjqxUserViewModel by viewModels()
    /**
     * Assigned in initCategoryList; onCategoriesLoaded writes to it, so categories must not be
     * delivered before that call.
     */
    private lateinit var homeCategoryAdapter: YjqxHomeAdapter
    private val payViewModel: YjqxPayViewModel by viewModels()
    private val vipPayViewModel: YjqxPayViewModel by viewModels()
    private val handler = Handler(Looper.getMainLooper())


    /**
     * Re-posts itself every 3000 ms, so the banner advances one page per tick until the view is
     * destroyed.
     */
    private val bannerRunnable by lazy {
        object : Runnable {
            override fun run() {
                val next = binding.bannerPager.currentItem + 1
                binding.bannerPager.setCurrentItem(next, true)
                handler.postDelayed(this, 3000)
            }
        }
    }

    companion object {
        /**
         * Kept in the companion, so it is shared by every instance for the life of the process,
         * and preloadVideo runs only once even if the fragment is recreated.
         */
        private var firstShow = true
    }

    private fun observeViewModels() {
        // touristLogin results reach onUserInfoChanged and loadUserVip results reach
        // onVipStatusLoaded, so those requests resolve asynchronously through these observers
        // rather than at the call site.
        userViewModel.touristLoginResult.observe(this, ::onUserInfoChanged)
        wardrobeCategoryViewModel.getCategories().observe(this, ::onCategoriesLoaded)
        payViewModel.userVip.observe(this, ::onVipStatusLoaded)
        LiveEventBus.get<Any>("changeWardrobeCategory").observe(this, ::onWardrobeCategoryChanged)
    }

    private fun onWardrobeCategoryChanged(arg: Any?) {
        refreshCategories()
    }

    private fun onUserInfoChanged(entity: YjqxUserInfoEntity?) {
        // Rebroadcasting loginSuccess makes this fragment's own loginSuccess observer call
        // refreshCategories, so a finished guest login reloads the grid; that observer ignores the
        // payload.
        LiveEventBus.get<String>("loginSuccess").post("")
    }

    private fun onPurchaseClick(v: View) {
        if (UserSession.isLoggedIn()) {
            // Does not navigate here; the VIP result arrives through the userVip observer, and
            // onVipStatusLoaded picks the destination.
            payViewModel.loadUserVip()

        } else {
            getNavigator().push("/module_pure/login")
        }
    }

    private fun onVipButtonClick(v: View) {
        if (UserSession.isLoggedIn()) {
            getNavigator().push("/qmdr_mine/vip")
        } else {
            getNavigator().push("/module_pure/login")
        }
    }

    private fun onCategoriesLoaded(categories: ArrayList<YjqxWardrobeCategoryEntity>) {
        categoryList = categories
        homeCategoryAdapter.setItems(categoryList)
    }


    private fun onVipStatusLoaded(vipBean: YjqxUserVipBean?) {

        if (vipBean != null) {

            // Only is_vip equal to 1 counts as VIP; 0, any other value, or a null bean all send
            // the user to the VIP page instead of the category screen.
            if (vipBean.is_vip == 1) {
                getNavigator().push(
                    "/module_flavors/home_wardrode_category",
                    mapOf(
                        "categoryList" to categoryList
                    )
                )
            } else {
                getNavigator().push("/qmdr_mine/vip")
            }


        } else {

            getNavigator().push("/qmdr_mine/vip")
        }
    }

    private fun refreshCategories() {
        wardrobeCategoryViewModel.getWardrobeCategoryInfo()
    }

    private fun onLoginSuccess(arg: Any?) {
        refreshCategories()
    }

    private fun bindClickListeners() {
        binding.purchaseButton.setOnClickListener(::onPurchaseClick)
        binding.vipButton.setOnClickListener(::onVipButtonClick)
        LiveEventBus.get<Any>("loginSuccess").observe(this, ::onLoginSuccess)
        LiveEventBus.get<Any>("loginOutSuccess").observe(this, ::onLogoutSuccess)
        LiveEventBus.get<Any>("changeWardrobe").observe(this, ::onWardrobeChanged)
        ScrollStateListener.observe(this, ::onScrollIdle)
    }

    private fun onLogoutSuccess(arg: Any?) {
        refreshCategories()
    }

    private fun initBanner() {
        val bannerImages = listOf(
            R.drawable.home_banner_1,
            R.drawable.home_banner_2, R.drawable.home_banner_3
        )

        binding.bannerPager.adapter = YjqxHomeBannerAdapter(bannerImages) { pos ->
            val path = "/sh007/tab1?i=" + (pos + 1)
            getNavigator().push(
                "/module_flavors/web_thrid",
                mapOf(
                    "path" to path
                )
            )
        }

        // Posted before the jump to the middle page below, so the first automatic advance starts
        // from that middle page.
        handler.postDelayed(bannerRunnable, 3000)


        binding.bannerPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The pager starts at Int.MAX_VALUE / 2 = 1073741823, which is 3 × 357913941, so
                // with three images the indicator begins at 0 and the following pages map to 1, 2,
                // 0 and so on. The callback is registered before that jump, so the indicator
                // follows it.
                binding.indicator.selectedIndex = position % bannerImages.size
            }
        })


        // 初始位置（让用户可以左右滑动）
        binding.bannerPager.setCurrentItem(Int.MAX_VALUE / 2, false)


    }

    private fun onWardrobeChanged(arg: Any?) {
        refreshCategories()
    }


    private fun onScrollIdle(code: Int?) {
        // SCROLL_STATE_IDLE is 0; a null code or any scrolling state is ignored, so the grid
        // reloads only when scrolling comes to rest.
        if (code == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            refreshCategories()
        }
    }

    private fun initCategoryList() {
        // The banner is built here too, so this one call sets up both the banner and the grid.
        initBanner()
        homeCategoryAdapter = YjqxHomeAdapter { item ->
            if (UserSession.isLoggedIn()) {
                getNavigator().push(
                    "/module_pure/wardrode",
                    mapOf(
                        "categoryId" to item.id
                    )
                )
            } else {
                getNavigator().push("/module_pure/login")
            }
        }
        binding.categoryRecycler.adapter = homeCategoryAdapter
        binding.categoryRecycler.layoutManager = GridLayoutManager(requireContext(), 3)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        if (firstShow) {
            YjqxVipVideoUtils.preloadVideo(requireContext(), vipPayViewModel)

        }
        firstShow = false
        // Observers are registered before any request below, so the touristLogin and category
        // results are observed. initCategoryList then creates the adapter that onCategoriesLoaded
        // needs.
        observeViewModels()
        initCategoryList()
        bindClickListeners()
        val token = UserSession.getActiveToken()
        // A null or empty token starts a guest login. Through onUserInfoChanged and loginSuccess,
        // its result triggers a second category refresh after the one below.
        if (token.isNullOrEmpty()) {
            userViewModel.touristLogin()
        }
        refreshCategories()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the pending tick ends the self-reposting banner loop, which would otherwise
        // keep running on the main looper and touch binding after the view is gone.
        handler.removeCallbacks(bannerRunnable)
    }
}
