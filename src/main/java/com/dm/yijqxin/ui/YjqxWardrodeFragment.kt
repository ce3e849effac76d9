/*
 * Shows one category's wardrobe items in a three-column grid, with a horizontal row of season tabs
 * that filters them. initView subscribes to the view model's list, sets up both lists and the
 * buttons, then requests the items for categoryId. Each list the view model emits replaces
 * allWardrobes and reruns filterWardrobes with the current season. filteredWardrobes is shared:
 * the grid adapter is given it, and the grid's click handler indexes into it. Tapping an item or
 * the add button opens the add route, and a "changeWardrobe" bus event reloads the data.
 */
package com.dm.yijqxin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dm.yijqxin.R
import com.dm.yijqxin.adapter.YjqxSeasonsAdapter
import com.dm.yijqxin.databinding.FragmentWardrodeBinding
import com.dm.yijqxin.network.zxqx.data.YjqxWardrobeEntity
import com.dm.yijqxin.network.zxqx.vm.YjqxWardrobeViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mm.pp.vv.ui.utils.BaseFragment
import com.mm.pp.vv.ui.utils.navigate

@Route(path = "/module_pure/wardrode")
class YjqxWardrodeFragment : BaseFragment() {
    private lateinit var binding: FragmentWardrodeBinding

    private val viewModel: YjqxWardrobeViewModel by viewModels()

    /**
     * Sent with every load request and with both navigations to the add route, so the add screen
     * and this list stay on the same category.
     */
    @JvmField
    @Autowired
    var categoryId: Int = 0

    private val seasonsAdapter by lazy { YjqxSeasonsAdapter() }

    private val wardrobeAdapter by lazy { ZxqxWardrodeAdapter() }

    /**
     * Index into seasonNames; 0 means no filtering, and any other value is also the code matched
     * against an item's seasons.
     */
    private var selectedSeasonIndex = 0 // 用于跟踪选中的季节索引

    /**
     * A tab's position doubles as its season code: tapping "秋季" at position 2 keeps items for
     * which seasons.contains("2") is true.
     */
    private val seasonNames = listOf("全部", "冬季", "秋季", "夏季", "春季", "其他")

    private var allWardrobes = ArrayList<YjqxWardrobeEntity>() // 存储所有衣服数据
    private val filteredWardrobes = mutableListOf<YjqxWardrobeEntity>() // 存储当前筛选的衣服数据

    // 筛选衣服列表的逻辑
    private fun filterWardrobes() {
        // 清空当前的筛选列表
        filteredWardrobes.clear()

        // 根据选中的季节索引筛选数据
        allWardrobes.forEach { wardrobe ->
            // 如果是"全部"选项，或者衣服包含当前季节
            if (selectedSeasonIndex == 0 || wardrobe.seasons.contains(selectedSeasonIndex.toString())) {
                // Items keep their order from allWardrobes, so the grid follows the order the view
                // model delivered.
                filteredWardrobes.add(wardrobe)
            }
        }

        // vNodata is shown only when the filtered list is empty, including when a season matches
        // nothing.
        if (filteredWardrobes.size > 0) {
            binding.vNodata.visibility = View.GONE
        } else {
            binding.vNodata.visibility = View.VISIBLE
        }
        // 更新适配器数据
        wardrobeAdapter.setList(filteredWardrobes)
        wardrobeAdapter.notifyDataSetChanged() // 通知适配器数据更新
    }

    private fun setupLists() {
        binding.rvTitle.run {
            this.adapter = seasonsAdapter
            this.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            seasonsAdapter.setList(seasonNames)
            // Highlights the tab that matches selectedSeasonIndex, so the tab shown and the first
            // filtering agree.
            seasonsAdapter.setSelectedSeason(seasonNames[selectedSeasonIndex])
            seasonsAdapter.setOnItemClickListener { adapter, view, position ->
                if (selectedSeasonIndex != position) {
                    // Taps on the tab already selected are ignored; a new tab only refilters the
                    // cached allWardrobes and makes no new request.
                    selectedSeasonIndex = position
                    seasonsAdapter.setSelectedSeason(seasonNames[selectedSeasonIndex])
                    filterWardrobes()
                }
            }
        }
        binding.rvWardrode.run {
            this.adapter = wardrobeAdapter
            this.layoutManager = GridLayoutManager(requireContext(), 3) // 设置为 3 列
            // The grid position matches filteredWardrobes because that same list, in the same
            // order, was handed to the adapter.
            wardrobeAdapter.setOnItemClickListener { adapter, view, position ->
                router.navigate(
                    "/module_pure/wardrode_add",
                    mapOf(
                        "categoryId" to categoryId,
                        "wardrodeInfo" to filteredWardrobes[position]
                    )
                )
            }
        }
    }

    private fun observeData() {
        viewModel.wardrobeList.observe(this) {
            // The whole cached list is replaced, and the current season filter is applied again
            // rather than reset.
            allWardrobes = it
            filterWardrobes()
        }
    }

    private fun setListeners() {
        binding.ivBack.setOnClickListener {
            router.back()
        }
        binding.ivAdd.setOnClickListener {
            router.navigate(
                "/module_pure/wardrode_add",
                mapOf(
                    "categoryId" to categoryId
                )
            )
        }
        // The payload is ignored; any post on this key triggers a fresh request for the same
        // categoryId.
        LiveEventBus.get<Any>("changeWardrobe").observe(this) {
            loadWardrobes()
        }
    }

    private fun loadWardrobes() {
        viewModel.getWardrobeInfo(categoryId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWardrodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * setupLists installs the adapters and season tabs before loadWardrobes asks for data that
     * will fill them.
     */
    override fun initView() {
        super.initView()
        observeData()
        setupLists()
        setListeners()
        loadWardrobes()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class ZxqxWardrodeAdapter : BaseQuickAdapter<YjqxWardrobeEntity, BaseViewHolder>(
        R.layout.item_wardrode
    ) {
        /**
         * Only the image is bound, center-cropped into iv_ic; no other field of the item is shown.
         */
        override fun convert(holder: BaseViewHolder, item: YjqxWardrobeEntity) {
            val imageView = holder.getView<ImageView>(R.id.iv_ic)
            Glide.with(imageView)
                .load(item.img)
                .apply(RequestOptions.centerCropTransform())
                .into(imageView)
        }
    }
}
