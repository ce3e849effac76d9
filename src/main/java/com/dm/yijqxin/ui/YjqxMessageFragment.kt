/*
 * Shows the messages loaded through YjqxPayViewModel in a vertical RecyclerView, with an
 * empty-state view when there are none. initView registers the messageList observer, attaches the
 * adapter, sets the back button and then requests page 1. Each emission replaces the local list
 * wholesale and rebinds the adapter. Every step uses binding, so it relies on onCreateView having
 * inflated it first.
 */
package com.dm.yijqxin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dm.yijqxin.R
import com.dm.yijqxin.databinding.FragmentMessageBinding
import com.dm.yijqxin.pay.network.data.YjqxMessageInfo
import com.dm.yijqxin.pay.network.vm.YjqxPayViewModel
import com.mm.pp.vv.ui.utils.BaseFragment

@Route(path = "/module_pure/message")
class YjqxMessageFragment : BaseFragment() {

    private lateinit var binding: FragmentMessageBinding
    /**
     * viewModels() scopes this view model to the fragment, so its message list is not shared with
     * other screens.
     */
    private val viewModel: YjqxPayViewModel by viewModels()
    /**
     * The adapter holds this same instance, so it is cleared and refilled rather than reassigned.
     */
    private var messages = ArrayList<YjqxMessageInfo>()
    private val adapter by lazy { ZxqxMessageAdapter() }


    override fun initView() {
        super.initView()
        observeMessages()
        setupRecyclerView()
        setupListeners()
        loadMessages()
    }


    private fun observeMessages() {
        // A null emission is handled like an empty one: the list is cleared and emptyView is
        // shown. A list of 3 hides emptyView and renders 3 rows.
        viewModel.messageList.observe(this) { list ->
            messages.clear()
            list?.let {
                messages.addAll(it)
            }
            if (messages.isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
            } else {
                binding.emptyView.visibility = View.GONE
            }
            adapter.setNewData(messages)
            adapter.notifyDataSetChanged()
        }
    }


    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun setupListeners() {
        binding.actionButton.setOnClickListener {
            router.back()
        }
    }

    private fun loadMessages() {
        // Only page 1 is requested; the result arrives through the messageList observer, not as a
        // return value.
        viewModel.loadMessageList(1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Binds each YjqxMessageInfo's title, created_at and content strings unchanged into the row's
     * three TextViews.
     */
    inner class ZxqxMessageAdapter : BaseQuickAdapter<YjqxMessageInfo, BaseViewHolder>(R.layout.ym2cv8ti) {

        override fun convert(holder: BaseViewHolder, item: YjqxMessageInfo) {
            val titleTextView = holder.getView<TextView>(R.id.tv_title)
            val timeTextView = holder.getView<TextView>(R.id.tv_time)
            val contentTextView = holder.getView<TextView>(R.id.tv_content)
            
            titleTextView.text = item.message_title
            timeTextView.text = item.created_at
            contentTextView.text = item.message_content
        }
    }
}
