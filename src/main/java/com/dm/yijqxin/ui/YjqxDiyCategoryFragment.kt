/*
 * Shows the user's custom categories in a list with add, rename and delete actions. The view model
 * loads the categories; each result is copied into categoryList and handed to the inner adapter,
 * and the empty view shows when the list is empty. A delete result and the "diyCategoryChange"
 * event are linked: a successful delete posts that event, and this fragment listens for it to
 * reload the list. initView must run after onCreateView, because every step uses binding.
 */
package com.dm.yijqxin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dm.yijqxin.R
import com.dm.yijqxin.databinding.FragmentDiyCategoryBinding
import com.dm.yijqxin.network.zxqx.data.YjqxDiyCategoryEntity
import com.dm.yijqxin.network.zxqx.vm.YjqxDiyCategoryViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mm.pp.vv.ui.utils.BaseFragment

@Route(path = "/module_flavors/diy_category")
class YjqxDiyCategoryFragment : BaseFragment() {
    private lateinit var binding: FragmentDiyCategoryBinding
    private val viewModel: YjqxDiyCategoryViewModel by viewModels()
    private val categoryAdapter: ZxqxDiyCategoryAdapter by lazy { ZxqxDiyCategoryAdapter() }

    /**
     * Filled by ARouter injection when passed as a route argument, otherwise starts empty; every
     * categories emission replaces it.
     */
    @Autowired
    @JvmField
    var categoryList: ArrayList<YjqxDiyCategoryEntity> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentDiyCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        // Observers are registered before setupRecyclerView requests the first load.
        observeViewModel()
        setupRecyclerView();
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeViewModel() {
        viewModel.categories.observe(this) { categories ->
            categoryList = categories
            categoryAdapter.setList(categoryList)
            categoryAdapter.notifyDataSetChanged()
            // For example, 0 categories makes emptyView VISIBLE and 3 categories make it GONE.
            binding.emptyView.visibility = if (categoryList.size > 0) View.GONE else View.VISIBLE
        }

        // The result value is ignored: any emission shows "删除成功" (deleted) and posts the change
        // event, which setupListeners turns into a reload.
        viewModel.deleteResult.observe(this) { result ->
            Toast.makeText(requireContext(), "删除成功", Toast.LENGTH_SHORT).show()
            LiveEventBus.get<Any>("diyCategoryChange")
                .post("")
        }
    }

    private fun setupRecyclerView() {
        // Results of this load arrive through the categories observer, not here.
        viewModel.getDiyCategoryInfo()
        binding.recyclerView.adapter = categoryAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.addButton.setOnClickListener {
            // Pushed with no categoryInfo, unlike the rename path, which passes the item.
            navigator.push("/module_flavors/edit_diy_category")
        }
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            navigator.back()
        }
        // Tied to this fragment's lifecycle, so any post of the event while it is active reloads
        // the categories.
        LiveEventBus.get<Any>("diyCategoryChange")
            .observe(this) {
                viewModel.getDiyCategoryInfo()
            }
    }

    inner class ZxqxDiyCategoryAdapter :
        BaseQuickAdapter<YjqxDiyCategoryEntity, BaseViewHolder>(R.layout.item_diy_category) {

        override fun convert(
            holder: BaseViewHolder,
            item: YjqxDiyCategoryEntity,
        ) {
            holder.getView<TextView>(R.id.tv_title).text = item.name
            holder.getView<ImageView>(R.id.iv_edit).setOnClickListener {
                // The callback's index 0 is the first option, "重命名" (rename); any other index is
                // handled as delete.
                YjqxSelectedDialog.show(
                    requireActivity(),
                    "重命名",
                    "删除",
                    "#1403FF",
                    "#DB1212"
                ) {
                    if (it == 0) {
                        navigator.push(
                            "/module_flavors/edit_diy_category",
                            mapOf("categoryInfo" to item)
                        )
                    } else {
                        // Only the confirming callback deletes; the message warns that outfits in
                        // the category are deleted with it, and the outcome returns through
                        // deleteResult.
                        YjqxTipDialog.show(
                            requireActivity(),
                            null,
                            "确定要删除这个分类吗？分类下的搭配也会一同删除"
                        ) {
                            viewModel.deleteDiyCategoryInfo(item.id)
                        }
                    }
                }
            }
        }
    }
}
