/*
 * Draws a bar filled from the left edge to a percentage of the view's width. It uses the app's
 * primary color unless setColor changes it. onSizeChanged stores the size, and setProgress stores
 * the value and triggers a redraw.
 */
package com.dm.player.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.dm.yijqxin.R

class YjqxProgressView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private lateinit var paint: Paint
    private var width = 0
    private var height = 0
    private var progress = 0

    private fun initPaint() {
        paint = Paint().apply {
            isDither = true
            isAntiAlias = true
            strokeWidth = 10f
            color = ContextCompat.getColor(context, R.color.colorPrimary)
        }
    }

    // 按进度百分比绘制矩形进度条
    override fun onDraw(canvas: Canvas) {
        // Uses integer math: width 250 at progress 41 gives 250 * 41 / 100 = 102 px. Values above
        // 100 or below 0 are not clamped.
        canvas.drawRect(
            0f,
            0f,
            (width * progress / 100).toFloat(),
            height.toFloat(),
            paint
        )
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        width = w
        height = h
        super.onSizeChanged(w, h, oldw, oldh)
    }

    init {
        initPaint()
    }

    fun setColor(color: Int) {
        paint.color = color
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }
}
