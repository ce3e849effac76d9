/*
 * Shows the user's DIY categories in a list and decides where to navigate when the user taps the
 * add button or a season icon. Categories come in by calling `loadDiyData`, which asks the
 * category view model to fetch. The fragment observes the result, pushes it into the adapter and
 * shows the empty view when there is nothing. Each tap first checks login, then records
 * `selectedCategory` and `seasonIndex` and asks the pay view model for the user's VIP status. The
 * `userVip` observer reads that stored state to pick the route, so the state must be set before
 * `loadUserVip` is called.
 */
package com.dm.yijqxin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dm.yijqxin.R
import com.dm.yijqxin.databinding.FragmentDiyBinding
import com.dm.yijqxin.network.zxqx.data.YjqxDiyCategoryEntity
import com.dm.yijqxin.network.zxqx.vm.YjqxDiyCategoryViewModel
import com.dm.yijqxin.pay.network.vm.YjqxPayViewModel
import com.dm.yijqxin.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mm.pp.vv.ui.utils.BaseFragment
import com.mm.pp.vv.ui.utils.LauncherSP
import com.mm.pp.vv.ui.utils.data.TabSwitchEvent

@Route(path = "/module_flavors/diy")
class YjqxDiyFragment : BaseFragment() {

    /* ---------------- 基础属性 ---------------- */
    private lateinit var binding: FragmentDiyBinding

    /* ---------------- ViewModel ---------------- */
    private val categoryViewModel: YjqxDiyCategoryViewModel by viewModels()

    /* ---------------- 视图模型 ---------------- */
    private var selectedCategory: YjqxDiyCategoryEntity? = null
    /**
     * Its `userVip` result drives all navigation after a tap, in the observer set up in
     * `setupObservers`.
     */
    private val zxqxPayViewModel: YjqxPayViewModel by viewModels()

    /* ---------------- 数据 ---------------- */
    private var categories: ArrayList<YjqxDiyCategoryEntity> = arrayListOf()
    /**
     * Holds the index of the last tapped season icon, from 1 to 5. The `userVip` observer reads it
     * only when `selectedCategory` is non-null.
     */
    private var seasonIndex: Int = 1

    /* ---------------- Adapter（懒加载） ---------------- */
    private val zxqxDiyAdapter: ZxqxDiyAdapter by lazy { ZxqxDiyAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDiyBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Wires the adapter, observers, clicks and event listeners before `loadDiyData` starts the
     * first fetch.
     */
    override fun initData() {
        super.initData()
        setupObservers()
        setupRecyclerView()
        setupClickListeners()
        setupEventBus()
        loadDiyData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /* ---------------- 观察者 ---------------- */
    private fun setupObservers() {
        // Each emission replaces the whole list. For example, an empty list gives size 0, so the
        // empty view becomes VISIBLE and the list stays blank.
        categoryViewModel.categories.observe(this) { data ->

            categories = data
            zxqxDiyAdapter.setNewData(categories)
            zxqxDiyAdapter.notifyDataSetChanged()
            binding.emptyView.visibility = if (categories.size > 0) View.GONE else View.VISIBLE
        }
        // A null result always routes to the VIP page. With no `selectedCategory` (add button
        // path), a VIP user goes to the category page and others go to the VIP page. With a
        // category (season icon path), a non-VIP user whose `hasAddDiy` flag is true goes to the
        // VIP page. Otherwise the add page opens with the season index and category. For example,
        // a non-VIP user without the flag who taps icon 3 opens the add page with
        // `selectedSeasonIndex` 3.
        zxqxPayViewModel.userVip.observe(this) { userVip ->

            if (userVip != null) {
                selectedCategory?.let { category ->
                    if (LauncherSP.getInstance().getBoolean(
                            "hasAddDiy",
                            false
                        ) && userVip.is_vip != 1
                    ) {
                        // 已添加过DIY且不是VIP，跳转到VIP页面
                        pageRouter.push("/qmdr_mine/vip")
                    } else {
                        // 未添加过DIY或已是VIP，跳转到添加页面
                        val params = mapOf(
                            "selectedSeasonIndex" to seasonIndex,
                            "categoryInfo" to category
                        )
                        pageRouter.push("/module_flavors/diy_add", params)
                    }
                } ?: run {
                    if (userVip.is_vip == 1) {
                        pageRouter.push("/module_flavors/diy_category")
                    } else {
                        pageRouter.push("/qmdr_mine/vip")
                    }
                }
            } else {
                pageRouter.push("/qmdr_mine/vip")
            }
            
        }
    }

    /* ---------------- RecyclerView 配置 ---------------- */
    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            adapter = zxqxDiyAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /* ---------------- 事件总线 ---------------- */
    private fun setupEventBus() {
        // A category change, a login or a logout each trigger a full reload of the list.
        LiveEventBus.get<Any>("diyCategoryChange").observe(this) { loadDiyData() }
        LiveEventBus.get<Any>("loginSuccess").observe(this) { loadDiyData() }
        LiveEventBus.get<Any>("loginOutSuccess").observe(this) { loadDiyData() }
        // Reloads only when tab index 1 is selected; other tab indexes are ignored.
        TabSwitchEvent.observe(this) { tabIndex ->
            if (tabIndex == 1) {
                loadDiyData()
            }
        }
    }

    /* ---------------- 点击事件 ---------------- */
    private fun setupClickListeners() {
        // Logged-out users are sent to login, and no VIP request is made.
        binding.addButton.setOnClickListener {
            if (!UserSession.isLoggedIn()) {
                // 未登录，跳转到登录页面
                pageRouter.push("/module_pure/login")
                return@setOnClickListener
            }
            
            // Clearing the category makes the `userVip` observer take the category-page branch
            // instead of the add-page branch.
            selectedCategory = null // 重置选中的分类
            zxqxPayViewModel.loadUserVip()
        }
    }

    /* ---------------- 数据加载 ---------------- */
    private fun loadDiyData() {
        categoryViewModel.getDiyCategoryInfo()
    }

    /* ---------------- Adapter 定义 ---------------- */
    inner class ZxqxDiyAdapter :
        BaseQuickAdapter<YjqxDiyCategoryEntity, BaseViewHolder>(
            R.layout.item_diy_category
        ) {

        /**
         * Each bind sets the title and attaches five listeners that pass the icon's fixed index, 1
         * to 5, together with the bound item.
         */
        override fun convert(holder: BaseViewHolder, item: YjqxDiyCategoryEntity) {
            holder.getView<TextView>(R.id.tv_title).text = item.name
            holder.getView<ImageView>(R.id.iv_season_ic1).setOnClickListener { handleSeasonAction(1, item) }
            holder.getView<ImageView>(R.id.iv_season_ic2).setOnClickListener { handleSeasonAction(2, item) }
            holder.getView<ImageView>(R.id.iv_season_ic3).setOnClickListener { handleSeasonAction(3, item) }
            holder.getView<ImageView>(R.id.iv_season_ic4).setOnClickListener { handleSeasonAction(4, item) }
            holder.getView<ImageView>(R.id.iv_season_ic5).setOnClickListener { handleSeasonAction(5, item) }
        }

        /**
         * Follows the same login gate as the add button. It stores the item and index before
         * requesting VIP status, because the observer reads them when the result arrives.
         */
        private fun handleSeasonAction(index: Int, data: YjqxDiyCategoryEntity) {
            if (!UserSession.isLoggedIn()) {
                // 未登录，跳转到登录页面
                pageRouter.push("/module_pure/login")
                return
            }
            
            selectedCategory = data
            seasonIndex = index
            zxqxPayViewModel.loadUserVip()
        }
    }
}
