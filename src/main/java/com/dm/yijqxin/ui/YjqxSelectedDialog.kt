/*
 * Shows a two-option chooser anchored to the bottom of the screen, with a cancel row below the
 * options. The companion show puts the titles, optional colors and callback on a new instance,
 * then adds it to the activity's fragment manager. onCreateView inflates the binding,
 * onViewCreated copies the stored values into the views and wires the clicks, and onStart sizes
 * and pins the window. Picking an option reports its index and then dismisses; cancel only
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
import com.dm.yijqxin.databinding.DialogSelectedBinding

class YjqxSelectedDialog : DialogFragment() {

    @JvmField
    val viewCache = mutableMapOf<Int, View>()

    companion object {
        // The listener receives 0 for the first option and 1 for the second one.
        fun show(
            activity: FragmentActivity,
            title1String: String,
            title2String: String,
            title1Color: String? = null,
            title2Color: String? = null,
            listener: ((which: Int) -> Unit)? = null
        ) {
            val dialog = YjqxSelectedDialog()
            dialog.listener = listener
            dialog.title1 = title1String
            dialog.title2 = title2String
            dialog.title1Color = title1Color
            dialog.title2Color = title2Color
            // The fields are set before the add, because onViewCreated reads them to fill the
            // views. The state-loss variant commits at once and does not throw if the activity has
            // already saved its state.
            activity.supportFragmentManager.beginTransaction().add(dialog, YjqxSelectedDialog::class.java.simpleName)
                .commitNowAllowingStateLoss()
        }
    }

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: DialogSelectedBinding

    private var title1 = ""
    private var title2 = ""
    private var title1Color: String? = null
    private var title2Color: String? = null
    private var listener: ((which: Int) -> Unit)? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSelectedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window spans the full screen width in pixels and grows to fit its content.
        val width = resources.displayMetrics.widthPixels
        val dialog: Dialog? = dialog
        if (dialog != null) {
            val window: Window? = dialog.window
            if (window != null) {
                val attributes = window.attributes
                attributes.width = width
                attributes.gravity = Gravity.BOTTOM
                attributes.height = LayoutParams.WRAP_CONTENT
                window.attributes = attributes
                // The transparent background lets the layout's own background show instead of the
                // default dialog frame.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // Back presses and outside taps are blocked, so only the three buttons can close the
            // dialog.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle1.text = title1
        binding.tvTitle2.text = title2
        // A null color keeps the layout's default color. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, such as "red1".
        title1Color?.let {
            binding.tvTitle1.setTextColor(Color.parseColor(it))
        }
        title2Color?.let {
            binding.tvTitle2.setTextColor(Color.parseColor(it))
        }
        // The method references match View.OnClickListener's single View parameter.
        binding.tvTitle1.setOnClickListener(::onFirstButtonClick)
        binding.tvTitle2.setOnClickListener(::onSecondButtonClick)
        binding.tvCancel.setOnClickListener(::onCancelButtonClick)
    }

    private fun onFirstButtonClick(v: View) {
        listener?.invoke(0)
        // The listener runs before dismiss, so it still sees the dialog as attached.
        dismiss()
    }

    private fun onSecondButtonClick(v: View) {
        listener?.invoke(1)
        dismiss()
    }

    /**
     * The cancel button closes the dialog without calling the listener, so the caller receives no
     * index.
     */
    private fun onCancelButtonClick(v: View) {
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
