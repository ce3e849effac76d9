/*
 * Lists wardrobe categories vertically. The list starts from the one injected through route
 * arguments and is replaced each time the view model's getCategories LiveData emits. A
 * "changeWardrobeCategory" bus event calls getWardrobeCategoryInfo on the view model. After that,
 * only the getCategories observer updates categoryList and the adapter. The add button opens the
 * edit route with no arguments, and each row's edit icon opens the same route with that row's
 * entity.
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
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dm.yijqxin.R
import com.dm.yijqxin.databinding.FragmentHomeWardrodeCategoryBinding
import com.dm.yijqxin.network.zxqx.data.YjqxWardrobeCategoryEntity
import com.dm.yijqxin.network.zxqx.vm.YjqxWardrobeCategoryViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mm.pp.vv.ui.utils.BaseFragment

@Route(path = "/module_flavors/home_wardrode_category")
class YjqxHomeWardrodeCategoryFragment : BaseFragment() {
    private lateinit var binding: FragmentHomeWardrodeCategoryBinding
    private val viewModel by viewModels<YjqxWardrobeCategoryViewModel>()
    @Autowired @JvmField var categoryList = ArrayList<YjqxWardrobeCategoryEntity>()

    /* -------------------- 列表 & Adapter -------------------- */
    private val categoryAdapter by lazy { ZxqxHomeWardrodeCategoryAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeWardrodeCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onInitView() {
        super.onInitView()
        setupRecyclerView()
        observeEvents()
        observeCategories()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            this.adapter = categoryAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Shows the injected list right away, before the view model emits anything.
        categoryAdapter.setList(categoryList)

        binding.addButton.setOnClickListener { onAddClick() }
    }

    private fun observeEvents() {
        binding.backButton.setOnClickListener { onBackClick() }
        // The payload is ignored, so any event posted under this key triggers a reload. The
        // fragment itself is the lifecycle owner here.
        LiveEventBus.get<Any>("changeWardrobeCategory")
            .observe(this) { reloadCategories() }
    }

    private fun observeCategories() {
        viewModel.getCategories().observe(this) { list ->
            onCategoriesChanged(list)
        }
    }

    /* =====================================================================================
     * 点击 & 回调
     * ===================================================================================== */
    private fun onAddClick() {
        // Unlike openEdit, this passes no "categoryInfo", so the edit screen is opened without an
        // existing category.
        navigator.push("/module_flavors/edit_wardrode_category")
    }

    private fun onBackClick() {
        navigator.back()
    }

    private fun reloadCategories() {
        // The return value is not used. The adapter changes only when the getCategories observer
        // receives a list.
        viewModel.getWardrobeCategoryInfo()
    }

    private fun onCategoriesChanged(list: ArrayList<YjqxWardrobeCategoryEntity>) {
        // Keeps the field in step with what the adapter displays, so categoryList always matches
        // the last emitted list.
        categoryList = list
        categoryAdapter.setList(categoryList)
    }

    /* =====================================================================================
     * 分类列表 Adapter（inner class，直接使用 fragment 的 navigator）
     * ===================================================================================== */
    inner class ZxqxHomeWardrodeCategoryAdapter :
        BaseQuickAdapter<YjqxWardrobeCategoryEntity, BaseViewHolder>(R.layout.item_wardrobe_category) {

        override fun convert(holder: BaseViewHolder, item: YjqxWardrobeCategoryEntity) {
            // convert runs on every bind, so the click listener is reset each time and a recycled
            // row opens the item it currently shows.
            holder.getView<TextView>(R.id.tv_title).text = item.name
            holder.getView<ImageView>(R.id.iv_edit).setOnClickListener {
                openEdit(item)
            }
        }

        private fun openEdit(item: YjqxWardrobeCategoryEntity) {
            // Passes the row's entity under "categoryInfo", so the edit screen gets the category
            // that was tapped.
            navigator.push(
                "/module_flavors/edit_wardrode_category",
                mapOf("categoryInfo" to item)
            )
        }
    }

    override fun clearCache() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
