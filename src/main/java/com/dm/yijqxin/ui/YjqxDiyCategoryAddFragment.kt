/*
 * Screen that either creates a new diy category or renames an existing one, chosen by whether the
 * "categoryInfo" route argument supplied an entity. initView first subscribes to the view model's
 * results, then prefills the name, then wires the buttons. Save checks the name, then sends an add
 * or a save request. Either success broadcasts a "diyCategoryChange" event, shows a toast and goes
 * back, while an error only shows its message and keeps the screen open.
 */
package com.dm.yijqxin.ui

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dm.yijqxin.databinding.FragmentDiyCategoryAddBinding
import com.dm.yijqxin.network.zxqx.data.YjqxDiyCategoryEntity
import com.dm.yijqxin.network.zxqx.vm.YjqxDiyCategoryViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mm.pp.vv.ui.utils.BaseFragment
import com.ralratec.cfleda.entity.YjqxApiException

@Route(path = "/module_flavors/edit_diy_category")
class YjqxDiyCategoryAddFragment : BaseFragment() {

    private val viewModel by viewModels<YjqxDiyCategoryViewModel>()

    /**
     * Filled from the "categoryInfo" route argument: null means add mode, and non-null means edit
     * mode, whose id and name drive the request and the prefilled text.
     */
    @Autowired(name = "categoryInfo")
    @JvmField
    var category: YjqxDiyCategoryEntity? = null

    private lateinit var binding: FragmentDiyCategoryAddBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDiyCategoryAddBinding.inflate(inflater, container, false)
        return binding.root
    }



    override fun initView() {
        super.initView()
        // Subscribing comes before the buttons are wired, so the result of any request started by
        // a click reaches an observer.
        observeViewModel()
        fillName()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.btnCancel.setOnClickListener {
            onCancelClick(it)
        }
        binding.btnSave.setOnClickListener {
            onSaveClick(it)
        }
    }

    private fun onCancelClick(view: View?) {
        navigator().back()
    }

    private fun onSaveClick(view: View?) {
        if (binding.editName.text.isEmpty()) {
            Toast.makeText(requireContext(), "请填写名称~", Toast.LENGTH_SHORT).show()
            return
        }
        // The limit counts characters of the text, so a 9-character name is rejected and an
        // 8-character one passes.
        if (binding.editName.text.length > 8) {
            Toast.makeText(requireContext(), "最多输入8个汉字", Toast.LENGTH_SHORT).show()
            return
        }
        // An unchanged name needs no request
        category?.let {
            if (binding.editName.text.toString() == it.name) {
                Toast.makeText(requireContext(), "保存成功", Toast.LENGTH_SHORT).show()
                navigator().back()
                return
            }
        }

        // In edit mode the entity's id goes with the new name; otherwise only the name is sent.
        if (category != null) {
            viewModel.saveDiyCategoryInfo(category!!.id, binding.editName.text.toString())
        } else {
            viewModel.addDiyCategoryInfo(binding.editName.text.toString())
        }
    }

    private fun observeViewModel() {
        viewModel.addResult
            .observe(this) {
                onAddSuccess(it)
            }
        viewModel.saveResult
            .observe(this) {
                onSaveSuccess(it)
            }
        viewModel.error.observe(this) { onErrorEvent(it) }
    }

    private fun onErrorEvent(error: YjqxApiException) {
        Toast.makeText(requireContext(), error.msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * The result value is ignored; its arrival alone marks success.
     */
    private fun onAddSuccess(result: Any?) {
        // Tell other screens that the diy categories changed
        LiveEventBus.get<String>("diyCategoryChange").post("")
        Toast.makeText(requireContext(), "保存成功", Toast.LENGTH_SHORT).show()
        navigator().back()
    }

    private fun onSaveSuccess(result: Any?) {
        // Posts the same event as an add, so listeners cannot tell a rename from a new category.
        LiveEventBus.get<String>("diyCategoryChange").post("")
        Toast.makeText(requireContext(), "保存成功", Toast.LENGTH_SHORT).show()
        navigator().back()
    }

    /**
     * Runs only in edit mode; in add mode the field keeps whatever the layout gives it.
     */
    private fun fillName() {
        if (category != null) {
            binding.editName.setText(
                Editable.Factory.getInstance().newEditable(category?.name)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
