/*
 * Builds a screen for picking several wardrobe items for a DIY jigsaw: a horizontal season tab
 * row, a three-column grid of items and a horizontal strip of the current picks. Items arrive
 * through the view model's LiveData, are filtered by the selected season tab into filteredList,
 * and that list feeds the grid. Tapping a grid tile toggles it in selectedItems, which both inner
 * adapters read and write, so every change refreshes the strip, the count label and the finish
 * button together. Finishing posts a copy of the picks on the "diySelected" event bus channel and
 * navigates back.
 */
package com.dm.yijqxin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.dm.yijqxin.databinding.FragmentDiyJigsawWardrodeBinding
import com.dm.yijqxin.network.zxqx.data.YjqxWardrobeEntity
import com.dm.yijqxin.network.zxqx.vm.YjqxWardrobeViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mm.pp.vv.ui.utils.BaseFragment
import com.mm.pp.vv.ui.utils.push

@Route(path = "/module_flavors/diy_jigsaw_wardrode")
class YjqxDiyJigsawWardrodeFragment : BaseFragment() {

    private lateinit var binding: FragmentDiyJigsawWardrodeBinding

    @Autowired
    @JvmField
    var categoryId: Int = 0

    /**
     * Indexes seasons: 0 disables filtering, and any other value is matched against each item's
     * seasons as its decimal text.
     */
    private var selectedSeasonIndex = 0

    private val viewModel: YjqxWardrobeViewModel by viewModels()

    private val seasonsAdapter: YjqxSeasonsAdapter by lazy { YjqxSeasonsAdapter() }
    private val wardrobeAdapter: ZxqxDiyJigsawWardrodeAdapter by lazy { ZxqxDiyJigsawWardrodeAdapter() }
    private val bottomAdapter: ZxqxDiyJigsawWardrodeBottomAdapter by lazy { ZxqxDiyJigsawWardrodeBottomAdapter() }

    private val seasons = listOf("全部", "冬季", "秋季", "夏季", "春季", "其他")
    /**
     * Replaced as a whole on each LiveData emission rather than merged.
     */
    private var wardrobeList: ArrayList<YjqxWardrobeEntity> = ArrayList()
    /**
     * Backs the grid, so the position in a grid click indexes this list; it must be rebuilt before
     * the grid is handed it.
     */
    private val filteredList: MutableList<YjqxWardrobeEntity> = mutableListOf()
    /**
     * Shared by both inner adapters and the finish button, and kept in the order the items were
     * picked.
     */
    private val selectedItems: MutableList<YjqxWardrobeEntity> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDiyJigsawWardrodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The observer is registered before the load is requested, and the views and adapters are set
     * up before any data can reach refreshFilteredList, which writes to both.
     */
    override fun initView() {
        super.initView()

        observeWardrobeList()
        initRecyclerViews()
        bindClickListeners()
        loadWardrobes()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    private fun observeWardrobeList() {
        // Each emission re-applies the current season tab, so switching tabs filters locally and
        // never refetches.
        viewModel.wardrobeList.observe(this) { data ->
            wardrobeList = data
            refreshFilteredList()
        }
    }

    private fun initRecyclerViews() {

        binding.titleList.apply {
            adapter = seasonsAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
        seasonsAdapter.setList(seasons)
        seasonsAdapter.setSelectedSeason(seasons[selectedSeasonIndex])
        // Tapping the tab that is already selected is ignored, which avoids a redundant rebuild.
        seasonsAdapter.setOnItemClickListener { _, _, position ->
            if (selectedSeasonIndex != position) {
                selectedSeasonIndex = position
                seasonsAdapter.setSelectedSeason(seasons[selectedSeasonIndex])
                refreshFilteredList()
            }
        }

        binding.wardrobeList.apply {
            adapter = wardrobeAdapter
            layoutManager = GridLayoutManager(requireContext(), 3)
        }

        // Position refers to the filtered list: with a season tab active, position 0 is the first
        // matching item, not the first item loaded.
        wardrobeAdapter.setOnItemClickListener { _, _, position ->
            nav().push(
                "/module_pure/wardrode_add",
                mapOf("categoryId" to categoryId, "wardrodeInfo" to filteredList[position])
            )
        }

        binding.selectedList.apply {
            adapter = bottomAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }

        // The strip starts empty, so the label shows a count of 0 and the finish button starts
        // unselected.
        bottomAdapter.setList(selectedItems)
        binding.selectedNumText.text = "已选${selectedItems.size}个："
        binding.finishIcon.isSelected = selectedItems.size > 0
    }

    private fun refreshFilteredList() {
        filteredList.clear()
        // For example, with the fourth tab (index 3) selected, an item is kept only if its seasons
        // contains "3".
        for (item in wardrobeList) {
            if (selectedSeasonIndex == 0) {
                // 全部
                filteredList.add(item)
            } else if (item.seasons.contains(selectedSeasonIndex.toString())) {
                // 匹配季节（注意 selectedSeasonIndex 从 1 开始）
                filteredList.add(item)
            }
        }
        if (filteredList.size > 0) {
            binding.noDataView.visibility = View.GONE
        } else {
            binding.noDataView.visibility = View.VISIBLE
        }
        wardrobeAdapter.setList(filteredList)
        wardrobeAdapter.notifyDataSetChanged()
    }

    private fun bindClickListeners() {
        binding.backIcon.setOnClickListener {
            nav().back()
        }

        binding.finishIcon.setOnClickListener {

            // isSelected acts as the enabled flag here; it is set only while at least one item is
            // picked.
            if (binding.finishIcon.isSelected) {
                // A copy is posted, so later edits to selectedItems do not change what receivers
                // got.
                LiveEventBus.get<Any>("diySelected").post(ArrayList(selectedItems))
                nav().back()
            }
        }
    }

    private fun loadWardrobes() {
        viewModel.getWardrobeInfo(0)
    }


    inner class ZxqxDiyJigsawWardrodeAdapter :
        BaseQuickAdapter<YjqxWardrobeEntity, BaseViewHolder>(R.layout.item_diy_jigsaw_wardrode) {
        override fun convert(holder: BaseViewHolder, item: YjqxWardrobeEntity) {
            val ivIc = holder.getView<ImageView>(R.id.iv_ic)
            val vBg = holder.getView<ConstraintLayout>(R.id.v_bg)
            val ivSelected = holder.getView<ImageView>(R.id.iv_selected)
            // Marking goes by id, so a tile keeps its mark after being rebound or refiltered, even
            // when the item object is a different instance.
            if (selectedItems.firstOrNull { it.id == item.id } != null) {
                vBg.isSelected = true
                ivSelected.visibility = View.VISIBLE
            } else {
                vBg.isSelected = false
                ivSelected.visibility = View.GONE
            }

            Glide.with(ivIc).load(item.img).apply(RequestOptions.centerCropTransform()).into(ivIc)

            // The toggle follows the tile's current background state, then refreshes the strip,
            // count and finish flag, the same three updates the strip's delete button makes.
            holder.itemView.setOnClickListener {
                vBg.isSelected = !vBg.isSelected
                if (vBg.isSelected) {
                    ivSelected.visibility = View.VISIBLE
                    selectedItems.add(item)
                } else {
                    ivSelected.visibility = View.GONE
                    selectedItems.remove(item)
                }
                bottomAdapter.setList(selectedItems)
                bottomAdapter.notifyDataSetChanged()
                binding.selectedNumText.text = "已选${selectedItems.size}个："
                binding.finishIcon.isSelected = selectedItems.size > 0
            }
        }
    }

    inner class ZxqxDiyJigsawWardrodeBottomAdapter :
        BaseQuickAdapter<YjqxWardrobeEntity, BaseViewHolder>(R.layout.item_diy_jigsaw_wardrode_bottom) {
        override fun convert(holder: BaseViewHolder, item: YjqxWardrobeEntity) {
            val ivIc = holder.getView<ImageView>(R.id.iv_pic)
            val ivDelete = holder.getView<ImageView>(R.id.iv_delete)

            // Loads the same image as the grid tile, centre-cropped into the smaller strip
            // thumbnail.
            Glide.with(ivIc).load(item.img).apply(RequestOptions.centerCropTransform()).into(ivIc)

            ivDelete.setOnClickListener {
                // The strip holds its own copy, so it is handed the list again; the grid is
                // refreshed too, so the removed item's tile loses its mark.
                selectedItems.remove(item)
                setList(selectedItems)
                wardrobeAdapter.notifyDataSetChanged()
                binding.selectedNumText.text = "已选${selectedItems.size}个："
                binding.finishIcon.isSelected = selectedItems.size > 0
            }
        }
    }
}
