/*
 * Shows a category's DIY images in a three-column grid, filtered by a horizontal row of season
 * tabs. The category and starting tab come from routed arguments. initData registers the view
 * model observer, builds both lists, wires navigation and then requests the category's items. Each
 * emitted list and each tab change reruns applyFilter, which rebuilds filteredDiys from diyList
 * and hands it to the grid.
 */
package com.dm.yijqxin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dm.yijqxin.adapter.YjqxSeasonsAdapter
import com.dm.yijqxin.databinding.FragmentDiyAddBinding
import com.dm.yijqxin.network.zxqx.data.YjqxDiyCategoryEntity
import com.dm.yijqxin.network.zxqx.data.YjqxDiyEntity
import com.dm.yijqxin.network.zxqx.vm.YjqxDiyViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mm.pp.vv.ui.utils.BaseFragment

@Route(path = "/module_flavors/diy_add")
class YjqxDiyAddFragment : BaseFragment() {
	private  lateinit var binding: FragmentDiyAddBinding

	@JvmField
	@Autowired
	var selectedSeasonIndex: Int = 0

	@JvmField
	@Autowired
	var category: YjqxDiyCategoryEntity? = null

	private val seasonsAdapter by lazy {
		YjqxSeasonsAdapter()
	}
	/**
	 * Tab position doubles as the season code: position 0 shows everything, and any other position
	 * n is matched as the string of n.
	 */
	private val seasonNames = listOf("全部","冬季","秋季","夏季","春季","其他")
	private val viewModel by viewModels<YjqxDiyViewModel>()
	private var diyList = arrayListOf<YjqxDiyEntity>()
	/**
	 * Backs the grid, so grid click positions index into this list.
	 */
	private val filteredDiys = mutableListOf<YjqxDiyEntity>() // 存放筛选后的图片
	private val diyAdapter by lazy {
		ZxqxDiyAdapter()
	}

	private fun applyFilter() {
		filteredDiys.clear()
		if (selectedSeasonIndex == 0) {
			filteredDiys.addAll(diyList) // “全部”：显示所有
		} else {
			// 根据图片的seasons字段进行筛选
			for (diy in diyList) {
				// For example, tapping 夏季 at position 3 keeps only items whose seasons contains
				// "3".
				if (diy.seasons.contains(selectedSeasonIndex.toString())) {
					filteredDiys.add(diy)
				}
			}
		}
		// The empty placeholder shows only when no item survives the filter.
		if(filteredDiys.size>0){
			binding.emptyView.visibility = View.GONE
		}else{
			binding.emptyView.visibility = View.VISIBLE
		}
		diyAdapter.setList(filteredDiys)
		diyAdapter.notifyDataSetChanged()
	}

	inner class ZxqxDiyAdapter : BaseQuickAdapter<YjqxDiyEntity, com.chad.library.adapter.base.viewholder.BaseViewHolder>(
		com.dm.yijqxin.R.layout.item_diy
	) {
		override fun convert(
			holder: com.chad.library.adapter.base.viewholder.BaseViewHolder,
			item: YjqxDiyEntity
		) {
			val imageView = holder.getView<ImageView>(com.dm.yijqxin.R.id.iv_icon)
			Glide.with(imageView)
				.load(item.img)
				.apply(RequestOptions.centerCropTransform())
				.into(imageView)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = FragmentDiyAddBinding.inflate(inflater,container,false)
		return binding.root
	}
	/**
	 * Views and observers are set up before loadDiys issues the request, since applyFilter touches
	 * binding and the grid adapter.
	 */
	override fun initData() {
		super.initData()
		observeViewModel()
		setupViews()
		bindListeners()
		loadDiys()
	}
	private fun loadDiys() {
		// Requires category to be set from the arguments; the same call reruns after each
		// addDiySuccess event.
		viewModel.getDiyInfo(category!!.id)
	}
	private fun setupViews() {
		binding.tvTitle.text = category?.name
		
		// 季节Adapter：横向
		binding.rvSeasons.run {
			adapter = seasonsAdapter
			layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
		}
		seasonsAdapter.setList(seasonNames)
		// selectedSeasonIndex must lie in 0..5 or this lookup fails.
		seasonsAdapter.setSelectedSeason(seasonNames[selectedSeasonIndex])
		seasonsAdapter.setOnItemClickListener { adapter, view, position ->
			if (selectedSeasonIndex != position) {
				selectedSeasonIndex = position
				// 通知所有项变色
				seasonsAdapter.setSelectedSeason(seasonNames[selectedSeasonIndex])
				applyFilter()
			}
		}
		
		// 图片列表
		binding.rvDiy.run {
			adapter = diyAdapter
			layoutManager = GridLayoutManager(requireContext(), 3)
		}
		diyAdapter.setOnItemClickListener{adapter, view, position ->
			if(filteredDiys[position]!=null) {
				// Opens the jigsaw page with the tapped entity under "diyInfo".
				pageRouter.push("/module_flavors/diy_jigsaw",mapOf("diyInfo" to filteredDiys[position]))
			}
		}
	}
	private fun bindListeners() {
		binding.ivBack.setOnClickListener { pageRouter.back() }
		// The add button passes the current tab and category to the same page, under the keys this
		// fragment itself reads.
		binding.btnAdd.setOnClickListener { pageRouter.push("/module_flavors/diy_jigsaw",mapOf("selectedSeasonIndex" to selectedSeasonIndex,"categoryInfo" to category!!)) }
		// Reloads the category when an addDiySuccess event is posted, observed with this fragment
		// as lifecycle owner.
		LiveEventBus.get<Any>("addDiySuccess")
			.observe(this, androidx.lifecycle.Observer {
				loadDiys()
			})
	}
	private fun observeViewModel() {
		viewModel.diyList.observe(this, Observer {
			// Each emission replaces the full list and reapplies the current tab's filter.
			diyList = it
			applyFilter()
			}
		)
	}
	override fun onDestroyView() {
		super.onDestroyView()
	}
}
