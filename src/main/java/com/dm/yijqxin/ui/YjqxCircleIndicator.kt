/*
 * Draws three dots in a row, the one at selectedIndex in the selected color and the others grey,
 * and sizes itself to fit them exactly.
 */
package com.dm.yijqxin.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class YjqxCircleIndicator(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectedColor: Int = 0xFFD533D0.toInt()
    private val unselectedColor: Int = 0xFF999999.toInt()
    private val dotSize = dpToPx(context, 6)
    private val dotSpacing = dpToPx(context, 10)
    private val count: Int = 3
    var selectedIndex: Int = 0 // 控制选中项
        set(value) {
            // Any value outside 0..2 leaves every dot grey, and each assignment triggers a redraw.
            field = value
            invalidate()
        }

    private fun dpToPx(context: Context, dp: Int): Float {
        // Adds 0.5 for rounding but keeps the Float, so at density 2.0, 6 dp gives 12.5 px.
        return dp * context.resources.displayMetrics.density + 0.5f
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until count) {
            paint.color = if (i == selectedIndex) selectedColor else unselectedColor
            canvas.drawCircle(
                (i * (dotSize + dotSpacing)) + dotSize / 2,
                measuredHeight / 2f,
                dotSize / 2,
                paint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This ignores the parent's measure specs: at density 2.0, 3 * 12.5 + 2 * 20.5 = 78.5,
        // which is truncated to 78.
        val width = (count * dotSize + (count - 1) * dotSpacing).toInt()
        setMeasuredDimension(width, dotSize.toInt())
    }
}
