/*
 * Shows a centered message box with an optional title, a content text and confirm and cancel
 * buttons. The companion show stores the texts and callback on a new instance and adds it to the
 * activity's fragment manager. onCreateView inflates the binding, and onViewCreated fills the
 * views and wires the buttons. onStart makes the window full-width and centered, and blocks
 * closing by back press or outside tap. Confirm calls the listener and dismisses; cancel only
 * dismisses.
 */
package com.dm.yijqxin.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dm.yijqxin.databinding.DialogTipBinding

class YjqxTipDialog : DialogFragment() {

    @JvmField
    val viewCache = mutableMapOf<Int, View>()

    companion object {
        fun show(
            activity: FragmentActivity, title: String?, content: String, listener: ((which: Int) -> Unit)?
        ) {
            val dialog = YjqxTipDialog()
            dialog.listener = listener
            dialog.title = title
            dialog.content = content
            // The fields are assigned before the add, because onViewCreated reads them.
            activity.supportFragmentManager.beginTransaction().add(dialog, YjqxTipDialog::class.java.simpleName)
                .commitNowAllowingStateLoss()
        }
    }

    private lateinit var binding: DialogTipBinding

    private var listener: ((which: Int) -> Unit)? = null
    private var title: String? = null
    private var content: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogTipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // With a screen 1080 pixels wide, the window is 1080 wide and its height wraps the
        // content.
        val width = resources.displayMetrics.widthPixels
        val dialog: Dialog? = dialog
        if (dialog != null) {
            val window: Window? = dialog.window
            if (window != null) {
                val attributes = window.attributes
                attributes.width = width
                attributes.gravity = Gravity.CENTER
                attributes.height = LayoutParams.WRAP_CONTENT
                window.attributes = attributes
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // Back presses and outside taps are ignored, so only the buttons can close the box.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvCancel.setOnClickListener(::onCancelButtonClick)
        binding.tvConfirm.setOnClickListener(::onConfirmButtonClick)
        // Without a title the title view is hidden
        if (title == null) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = title
        }
        binding.tvContent.text = content
    }

    private fun onConfirmButtonClick(v: View) {
        // Confirm always passes 1, so a listener of this dialog never receives 0.
        listener?.invoke(1)
        dismiss()
    }

    private fun onCancelButtonClick(v: View) {
        // Cancel dismisses without calling the listener.
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
