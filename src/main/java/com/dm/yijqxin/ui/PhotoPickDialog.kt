/*
 * Shows a dialog built from a fixed layout in a transparent, undimmed window that spans 90% of the
 * screen width and is pinned to the top. It can also hide one of its two option rows, depending on
 * the value of sourceType.
 */
package com.dm.yijqxin.ui

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dm.yijqxin.R
import com.dm.player.utils.YjqxScreenUtils

class PhotoPickDialog(context: Activity) : Dialog(context) {

    /**
     * A value of 1 hides the camera row and 2 hides the photo row. The value 3, or any other
     * value, keeps both rows.
     */
    private var sourceType = 3

    private fun adjustWindow() {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.apply {
            width = (YjqxScreenUtils.getScreenWidth() * 0.9).toInt()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.TOP
        }.also {
            window?.attributes = it
        }
        window?.setDimAmount(0.0f)

        when (sourceType) {
            1 -> {
                findViewById<LinearLayout>(R.id.v_camera).visibility = View.GONE
            }

            2 -> {
                findViewById<LinearLayout>(R.id.v_photo).visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.abgniu)
        // This must follow setContentView, because adjustWindow looks up the rows with
        // findViewById, which needs the inflated layout.
        adjustWindow()
    }
}
