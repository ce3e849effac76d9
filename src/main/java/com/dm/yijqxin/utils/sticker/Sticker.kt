/*
 * Defines the base for StickerView items. Subclasses supply the size and the drawing, while
 * placement and hit testing go through the shared matrix.
 */
package com.dm.yijqxin.utils.sticker

import android.graphics.Canvas
import android.graphics.Matrix

/**
 * One item on a [StickerView]. Its matrix maps the item's own box (0, 0, width, height) onto the
 * view, so moving, scaling and rotating it only change the matrix.
 */
abstract class Sticker {
    val matrix = Matrix()

    abstract val width: Int
    abstract val height: Int

    abstract fun draw(canvas: Canvas)

    /** The four corners in view coordinates: top-left, top-right, bottom-right, bottom-left. */
    fun mappedCorners(): FloatArray {
        // Coordinates are interleaved x,y pairs. Indices 0 and 1 are the mapped top-left corner,
        // which StickerView uses for its delete control.
        val points = floatArrayOf(0f, 0f, width.toFloat(), 0f, width.toFloat(), height.toFloat(), 0f, height.toFloat())
        matrix.mapPoints(points)
        return points
    }

    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        matrix.invert(inverse)
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        // Bounds are inclusive: with width 100, a touch that maps back to x = 100 still counts as
        // inside.
        return point[0] in 0f..width.toFloat() && point[1] in 0f..height.toFloat()
    }
}
