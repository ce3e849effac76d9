/*
 * Draws a Drawable through the sticker's matrix, sizing it by the drawable's intrinsic dimensions.
 */
package com.dm.yijqxin.utils.sticker

import android.graphics.Canvas
import android.graphics.drawable.Drawable

/**
 * A sticker that shows a drawable at its own size.
 */
class DrawableSticker(private val drawable: Drawable) : Sticker() {
    override val width: Int get() = drawable.intrinsicWidth
    override val height: Int get() = drawable.intrinsicHeight

    override fun draw(canvas: Canvas) {
        canvas.save()
        // save and restore keep this sticker's matrix from affecting the stickers drawn after it.
        canvas.concat(matrix)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        canvas.restore()
    }
}
