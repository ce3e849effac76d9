/*
 * Shows a full-width, centered notice that cannot be cancelled by the back button or an outside
 * touch, so the confirm button is the only way to close it. Launcher.show stores the caller's
 * callback on a new instance and adds the dialog at once. Confirming calls that callback with 0
 * and then dismisses.
 */
package com.dm.yijqxin.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dm.yijqxin.databinding.DialogRefundTipBinding

class YjqxRefundTipDialog : DialogFragment() {

    private lateinit var binding: DialogRefundTipBinding
    /**
     * Set only by Launcher.show. It is invoked with ?., so a missing callback just goes on to
     * dismiss.
     */
    private var onDismissCallback: ((Int) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRefundTipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val windowWidth = resources.displayMetrics.widthPixels
        dialog?.apply {
            window?.apply {
                // Width is the screen's pixel width taken from display metrics. The default window
                // background is replaced with a transparent one.
                attributes = attributes.apply {
                    width = windowWidth // 宽度为窗口宽度
                    gravity = Gravity.CENTER
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnConfirm.setOnClickListener{
            onDismissCallback?.invoke(0)
            dismiss()
        }
    }

    companion object Launcher {
        fun show(activity: FragmentActivity ,onDismiss: (id: Int) -> Unit){
            val dialog = YjqxRefundTipDialog()
            dialog.onDismissCallback=onDismiss
            // commitNowAllowingStateLoss adds the dialog synchronously and still commits after the
            // activity has saved its state.
            activity.supportFragmentManager.beginTransaction()
                .add(dialog, YjqxRefundTipDialog::class.java.simpleName)
                .commitNowAllowingStateLoss()
        }
    }
}
