/*
 * Static helpers, reached through the companion, for reading the screen width and converting dp to
 * px.
 */
package com.dm.player.utils

import android.content.res.Resources

import com.dm.yijqxin.R
import com.mm.pp.vv.ui.utils.BaseActivity
import com.mm.pp.vv.ui.utils.BaseApplication

class YjqxScreenUtils {

    companion object {
        /**
         * 获取屏幕的宽度
         */
        fun getScreenWidth(): Int {
            // Returns 0 when the application reference or its resources are missing.
            return BaseApplication.app?.resources?.displayMetrics?.widthPixels ?: 0
        }

        /**
         * dp 转 px
         */
        fun dpToPx(dp: Float): Float {
            // Uses the system display density, so 10 dp at density 2.75 gives 27.5 px.
            val density = Resources.getSystem().displayMetrics.density
            return dp * density
        }

        private val DP_ROUNDED: Lazy<Float> = lazy {
            dpToPx(
                BaseActivity.activity?.resources?.getDimension(R.dimen.dp_1) ?: 1f
            )
        }
    }

    /**
     * 定义的所有需要用到的屏幕密度
     */
    enum class EScreenDensity {
        XXHDPI, XHDPI, HDPI, MDPI
    }
}
