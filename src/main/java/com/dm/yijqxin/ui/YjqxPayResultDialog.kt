/*
 * Shows a payment result in a non-cancelable dialog as wide as the screen: either a success panel
 * with optional VIP expiry text, or a failure panel. show stores the type, expiry and callback on
 * a new instance and commits it at once. onCreateView inflates PayResultDialogBinding,
 * onViewCreated picks the panel and wires the four buttons, and onStart sizes the window once the
 * dialog exists.
 */
package com.dm.yijqxin.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dm.yijqxin.databinding.PayResultDialogBinding
import java.util.LinkedHashMap

class YjqxPayResultDialog: DialogFragment() {
    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException, so
     * the earliest reader is onViewCreated.
     */
    private lateinit var binding:  PayResultDialogBinding
    private var expireDate: String? = null
    private var resultType = 0
    private var resultCallback: ((Int) -> Unit)? = null

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        // Only the cancel button reports back, always with 0; the other buttons just dismiss.
        resultCallback?.invoke(0)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onOkClick(view: View) {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // container only informs the layout params; DialogFragment makes the returned root the
        // dialog's content.
        binding = PayResultDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * 如果你想dialog充满屏幕，需要在onStart中重设下尺寸：
     */
    override fun onStart() {
        super.onStart()

        // widthPixels is read on every onStart, so after the activity is recreated the window
        // again spans the current width.
        val metrics = resources.displayMetrics
        val width = metrics.widthPixels
        //获取dialog对象
        dialog?.run {
            //获取dialog所属窗口对象
            window?.let {
                // 设置宽度为屏宽，居中显示。
                val wlp = it.attributes
                // Set in onStart because the dialog's window exists only from this point.
                wlp.width = width
                wlp.gravity = Gravity.CENTER
                wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT

                //设置窗口属性
                it.attributes = wlp
                // A transparent window background leaves only the layout's own drawing visible
                // around its content.
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            //不能通过返回键取消dialog
            setCancelable(false)
            //点击dialog外部区域不会取消dialog
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only 0 selects the failure view; any other type shows success.
        if (resultType == 0) {
            binding.successView.visibility = View.GONE
            binding.failureView.visibility = View.VISIBLE

        } else {
            binding.successView.visibility = View.VISIBLE
            binding.failureView.visibility = View.GONE
            // With a null expireDate the text is not written, so expireText keeps whatever the
            // layout defines.
            expireDate?.let {
                // Shows at most the first 10 characters: a 19-character value keeps its first 10,
                // and a shorter one is shown whole.
                val date = if (it.length < 10) it else it.substring(0, 10)
                binding.expireText.text = "VIP会员有效期至$date"
            }
        }
        // All four listeners are attached regardless of resultType. ok and close behave the same
        // way: both dismiss without calling the callback.
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.okButton.setOnClickListener { onOkClick(it) }
        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        binding.dismissButton.setOnClickListener { onDismissClick(it) }
    }


    private val viewCache = LinkedHashMap<Int, View>()
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    companion object {
        fun show(
            activity: FragmentActivity,
            type: Int,
            expireDate: String? = null,
            callback: ((Int) -> Unit)? = null
        ) {
            // Each call creates a new instance, so calling show twice stacks two dialogs under the
            // same tag.
            val dialog = YjqxPayResultDialog()
            // These are plain fields, not fragment arguments, so an instance the system recreates
            // starts with the defaults: failure view and no callback.
            dialog.resultCallback = callback
            dialog.resultType = type
            dialog.expireDate = expireDate
            // commitNowAllowingStateLoss adds the dialog synchronously and does not throw if the
            // activity has already saved its state.
            activity.supportFragmentManager
                .beginTransaction()
                .add(dialog, YjqxPayResultDialog::class.java.simpleName)
                .commitNowAllowingStateLoss()
        }
    }
}
