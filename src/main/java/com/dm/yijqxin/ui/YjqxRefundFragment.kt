/*
 * Presents a refund request form for the order passed in through routing, checks the caller's name
 * and phone, and sends the request to YjqxRefundViewModel. refundReason is the only state shared
 * between the radio listener and the submit handler. When refundResult emits, a tip dialog opens.
 * Its confirm button posts a refundSuccess event and navigates back.
 */
package com.dm.yijqxin.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dm.yijqxin.R
import com.dm.yijqxin.databinding.FragmentRefundBinding
import com.dm.yijqxin.pay.network.data.YjqxOrderOpenInfo
import com.dm.yijqxin.pay.network.vm.YjqxRefundViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mm.pp.vv.ui.utils.BaseFragment
import device.repository.DeviceIds
import java.util.regex.Pattern

@Route(path = "/module_pure/refund")
class YjqxRefundFragment : BaseFragment() {
    /**
     * Marked for ARouter injection. Its order_no is shown in bindTexts and its id is sent on
     * submit.
     */
    @Autowired
    @JvmField
    var orderInfo: YjqxOrderOpenInfo? = null

    private val viewModel: YjqxRefundViewModel by viewModels()

    private lateinit var binding: FragmentRefundBinding

    /**
     * Holds the text of the checked reason button. bindTexts sets it to the first button,
     * onReasonChecked updates it, and onSubmitClick sends it as it stands.
     */
    private var refundReason: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRefundBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        // bindTexts runs before setListeners, so checking rdBtn1 as the default never reaches
        // onReasonChecked. For that reason bindTexts sets refundReason directly.
        observeData()
        bindTexts()
        setListeners()
    }

    private fun observeData() {

        viewModel.refundResult.observe(this) {
            showRefundTip(it)
        }
    }

    private fun setListeners() {
        binding.btnBack.setOnClickListener {
            onBackClick()
        }

        binding.radioGroup.setOnCheckedChangeListener { _, id ->
            onReasonChecked(id)
        }

        binding.btnSubmit.setOnClickListener {
            onSubmitClick()
        }
    }

    private fun bindTexts() {
        binding.tvOrderNo.text = orderInfo?.order_no
        binding.tvOrderLabel.text = highlightPrefix("*01订单号")
        binding.tvNameLabel.text = highlightPrefix("*02您的称呼")
        binding.tvPhoneLabel.text = highlightPrefix("*03你的手机号")
        binding.tvReasonLabel.text = highlightPrefix("*04退款原因")

        refundReason=binding.rdBtn1.text.toString()
        binding.rdBtn1.isChecked=true
    }


    // 普通函数：标签高亮
    private fun highlightPrefix(text: String): SpannableString {
        // Colors only the first character, the leading asterisk of each label, red. The text must
        // be non-empty, or the span range 0 to 1 falls outside it.
        val spannable = SpannableString(text)
        val color = Color.parseColor("#D40101")
        spannable.setSpan(
            ForegroundColorSpan(color),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    private fun onBackClick() {
        getPageRouter().back()
    }

    private fun onReasonChecked(id: Int) {
        // Any id other than the first two buttons falls to rdBtn3's text, including -1 when the
        // group is cleared.
        refundReason = when (id) {
            R.id.rd_btn1 -> binding.rdBtn1.text.toString()
            R.id.rd_btn2 -> binding.rdBtn2.text.toString()
            else -> binding.rdBtn3.text.toString()
        }
    }

    private fun onSubmitClick() {

        // Checks run in order and stop at the first failure with a toast: empty name, then empty
        // phone, then phone format.
        if (binding.editName.text.isEmpty()) {
            Toast.makeText(requireContext(), "请输入您的称呼", Toast.LENGTH_SHORT).show()
            return
        }

        if (binding.editPhone.text.isEmpty()) {
            Toast.makeText(requireContext(), "请输入手机号", Toast.LENGTH_SHORT).show()
            return
        }

        if (!isValidPhone(binding.editPhone.text.toString())) {
            Toast.makeText(requireContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show()
            return
        }

        // The optional suggestion is sent as null rather than an empty string when its field is
        // empty.
        viewModel.submitRefund(
            DeviceIds.getUDI(), "", orderInfo?.id!!,
            binding.editName.text.toString(),
            binding.editPhone.text.toString(),
            refundReason,
            if (binding.editSuggestion.text.isNotEmpty()) binding.editSuggestion.text.toString() else null
        )
    }

    private fun showRefundTip(result: Any?) {
        YjqxRefundTipDialog.Launcher.show(requireActivity()) {
            LiveEventBus.get<String>("refundSuccess").post("")
            getPageRouter().back()
        }
    }

    /**
     * Accepts either 11 digits starting with 1, such as 13800000000, or 0 plus a two- or
     * three-digit code plus 7 or 8 digits, such as 010 then 12345678. The whole string must match.
     */
    fun isValidPhone(mobile: String): Boolean {
        val regex = "^((1\\d{10})|(0(10|2[0-5789]|\\d{3})\\d{7,8}))$"
        val p = Pattern.compile(regex)
        val m = p.matcher(mobile)
        return m.matches()
    }

}
