/*
 * Shows a full-width dialog that cannot be cancelled and reports the user's choice through an
 * optional Int callback. Cancel reports 0. Copy puts a fixed plain-text value on the clipboard,
 * shows a toast and reports 1. Both buttons then dismiss the dialog. The companion show helper
 * creates the dialog, stores the callback on it and adds it to the activity synchronously. The
 * binding is set in onCreateView and read in onViewCreated, so the listeners rely on that
 * lifecycle order.
 */
package com.dm.yijqxin.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dm.yijqxin.databinding.DialogLoginOffBinding

class YjqxLoginOffDialog : DialogFragment() {
    /**
     * Receives 0 for cancel and 1 for copy; if it stays null, the buttons only dismiss.
     */
    private var onResult: ((Int) -> Unit)? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogLoginOffBinding

    companion object {
        fun show(activity: FragmentActivity, callback: ((Int) -> Unit)? = null) {
            // commitNowAllowingStateLoss adds the fragment at once and does not throw if the
            // activity state was already saved; the class simple name serves as the fragment tag.
            setOnResult(YjqxLoginOffDialog(), callback)
                .let { dialog ->
                    activity.supportFragmentManager.beginTransaction()
                        .add(dialog, YjqxLoginOffDialog::class.java.simpleName)
                        .commitNowAllowingStateLoss()
                }
        }
        /**
         * Returns the same dialog through apply, so show can chain the transaction onto it.
         */
        private fun setOnResult(
            dialog: YjqxLoginOffDialog,
            callback: ((Int) -> Unit)? = null
        ) = dialog.apply {
            this.onResult = callback
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogLoginOffBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }
    override fun onStart() {
        super.onStart()
        // 设置弹窗宽度为屏幕宽度
        val width = resources.displayMetrics.widthPixels
        // The window only exists once the dialog is created, which is why this runs in onStart;
        // the transparent drawable removes the default window background, so only the inflated
        // layout is drawn.
        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = width
            params.gravity = Gravity.CENTER // 设置中心显示
            params.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度适应内容
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // With both flags off, neither back press nor outside taps close the dialog; only the two
        // buttons do.
        dialog?.setCancelable(false) // 不可取消
        dialog?.setCanceledOnTouchOutside(false) // 点击外部不关闭

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelButton.setOnClickListener {
            onResult?.invoke(0)
            dismiss()
        }
        binding.copyButton.setOnClickListener {
            // 在这里执行复制操作
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("qq_number", "contact@mail.example")
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireContext(), "复制成功", Toast.LENGTH_SHORT).show()
            // The result is delivered before dismiss starts, while the fragment is still attached.
            onResult?.invoke(1)
            dismiss()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
