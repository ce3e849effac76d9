/*
 * Shows a non-cancelable, full-width dialog with a phone number. Tapping the number copies it to
 * the clipboard, shows a toast and closes the dialog, and the cancel button just closes it. show()
 * creates the fragment, stores the optional callback and adds the fragment at once. The binding is
 * inflated in onCreateView and its listeners are attached in onViewCreated.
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
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.dm.yijqxin.databinding.DialogContactBinding

class YjqxContactDialog : DialogFragment() {

    /**
     * Cleared in onDestroyView, so its entries do not hold views past the view's lifetime.
     */
    val viewCache = mutableMapOf<Int, View>()
    private var onResult: ((Int) -> Unit)? = null

    /**
     * Set in onCreateView, so reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogContactBinding

    companion object Launcher {
        /**
         * Declared as binding extensions so they can reach views such as tvPhone directly.
         */
        private fun DialogContactBinding.onCancelClick(dialog: YjqxContactDialog, view: View) {
            dialog.dismiss()
        }

        private fun DialogContactBinding.copyPhone(dialog: YjqxContactDialog, view: View) {
            // 复制手机号到剪贴板
            val clipboard = dialog.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever text tvPhone currently shows, under the label phone.
            val clip = ClipData.newPlainText("phone", tvPhone.text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(dialog.requireContext(), "复制成功", Toast.LENGTH_SHORT).show()
            dialog.dismiss()
        }

        fun show(
            activity: FragmentActivity,
            block: ((Int) -> Unit)? = null
        ) {
            YjqxContactDialog().also {
                it.onResult = block
                // commitNowAllowingStateLoss adds the fragment at once and does not throw if the
                // activity state is already saved, but the add can then be lost on restore.
                activity.supportFragmentManager.beginTransaction()
                    .add(it, YjqxContactDialog::class.java.simpleName)
                    .commitNowAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window takes the full screen width, and its transparent background lets only the
        // layout's own drawing show.
        val width = resources.displayMetrics.widthPixels
        dialog?.let {
            it.window?.apply {
                attributes = attributes.apply {
                    this.width = width
                    this.gravity = Gravity.CENTER
                    this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // With both flags set, back presses and outside taps do not close the dialog, so only
            // the two click handlers dismiss it.
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            btnCancel.setOnClickListener {
                onCancelClick(this@YjqxContactDialog, it)
            }
            tvPhone.setOnClickListener {
                copyPhone(this@YjqxContactDialog, it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
