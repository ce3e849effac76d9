/*
 * Lists paid orders from YjqxPayViewModel.orderOpenList, each row showing the name, payment
 * channel, pay time, order number and a refund action. Setup follows the same order as the message
 * screen: observe, attach the adapter, wire listeners, then load page 1. Whenever a
 * "refundSuccess" event is posted on LiveEventBus, page 1 is loaded again, so refund statuses
 * refresh without leaving the screen. Tapping a row's refund label pushes "/module_pure/refund"
 * with that order, but only while its apply_refund_status is 0.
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
import com.dm.yijqxin.databinding.FragmentOrderManagerBinding
import com.dm.yijqxin.pay.network.data.YjqxOrderOpenInfo
import com.dm.yijqxin.pay.network.vm.YjqxPayViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mm.pp.vv.ui.utils.BaseFragment

@Route(path = "/module_pure/order_manager")
class YjqxOrderManagerFragment : BaseFragment() {

    private lateinit var binding: FragmentOrderManagerBinding
    private val viewModel: YjqxPayViewModel by viewModels()
    /**
     * The adapter keeps this instance, so each emission clears and refills it in place.
     */
    private var orders = ArrayList<YjqxOrderOpenInfo>()
    private val adapter by lazy { ZxqxOrderManagerAdapter() }

    override fun initView() {
        super.initView()
        observeOrders()
        setupRecyclerView()
        setupListeners()
        loadOrders()
    }


    private fun observeOrders() {
        // A null list leaves orders empty, which shows emptyView and clears all rows.
        viewModel.orderOpenList.observe(this) { list ->
            orders.clear()
            list?.let {
                orders.addAll(it)
            }
            if (orders.isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
            } else {
                binding.emptyView.visibility = View.GONE
            }
            adapter.setNewData(orders)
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

        // The event payload is ignored; any post reloads page 1. The fragment itself is the
        // lifecycle owner.
        LiveEventBus.get<Any>("refundSuccess").observe(this) {
            loadOrders()
        }
    }

    private fun loadOrders() {
        viewModel.loadOrderOpenList(1)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderManagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Declared inner so that row click handlers can reach the fragment's router.
     */
    inner class ZxqxOrderManagerAdapter: BaseQuickAdapter<YjqxOrderOpenInfo, BaseViewHolder>(R.layout.txt5mf) {

        override fun convert(holder: BaseViewHolder, item: YjqxOrderOpenInfo) {
            val tvTitle = holder.getView<TextView>(R.id.tv_title)
            val tvType = holder.getView<TextView>(R.id.tv_type)
            val tvOpenTime = holder.getView<TextView>(R.id.tv_open_time)
            val tvOrderId = holder.getView<TextView>(R.id.tv_order_id)
            val tvRefund = holder.getView<TextView>(R.id.tv_status)

            tvTitle.text = item.name
            // For example, pay_way 3 gives "支付宝支付". Codes other than 1, 2 and 3, including 0, give
            // "google play支付".
            tvType.text = "${getPayWayName(item.pay_way)}支付"
            tvOpenTime.text = item.pay_time
            tvOrderId.text = item.order_no
            
            // 根据申请退款状态显示不同的文本
            if (item.apply_refund_status == 1) {
                tvRefund.text = "已申请"
            } else {
                tvRefund.text = "申请退款"
            }
            // The label and the click use different checks. Status 1 shows "已申请", and any other
            // value shows "申请退款", but only status 0 navigates. So status 2 shows the request
            // label, yet tapping it does nothing. The listener is set again on every bind, so a
            // recycled row acts on its current item.
            tvRefund.setOnClickListener {
                if (item.apply_refund_status == 0) {
                    router.push("/module_pure/refund", mapOf("orderInfo" to item))
                }
            }
        }

        fun getPayWayName(payWay: Int): String {
            return when(payWay) {
                1 -> "微信"
                2 -> "ios"
                3 -> "支付宝"
                else -> "google play"
            }
        }

    }
}
