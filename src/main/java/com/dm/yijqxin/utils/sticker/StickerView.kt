/*
 * Keeps an ordered list of stickers, draws them in that order and edits the selected one by touch.
 * onTouchEvent first feeds a GestureDetector for double tap and long press. It then drives a mode
 * machine: ACTION_DOWN selects the topmost hit or arms deletion, pointer events switch between
 * dragging and two-finger scale-rotate, and ACTION_UP finishes a deletion or reports touch-up.
 * Every move rebuilds the sticker's matrix from the snapshot in downMatrix.
 */
package com.dm.yijqxin.utils.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * A canvas of stickers. One finger drags a sticker, two fingers scale and rotate it, and the round
 * control on the selected sticker's top-left corner deletes it.
 */
class StickerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface OnStickerOperationListener {
        fun onStickerAdded(sticker: Sticker)
        fun onStickerRemoved(sticker: Sticker)
        fun onStickerSelected(sticker: Sticker)
        fun onStickerFlip(sticker: Sticker)
        fun onStickerDoubleTap(sticker: Sticker)
        fun onStickerLongPress(sticker: Sticker)
        fun onStickerTouchDown(sticker: Sticker)
        fun onStickerTouchUp(sticker: Sticker)
    }

    private enum class Mode { NONE, DRAG, ZOOM_ROTATE, DELETE }

    private val stickers = mutableListOf<Sticker>()
    private var listener: OnStickerOperationListener? = null
    private var selected: Sticker? = null
    private var mode = Mode.NONE
    /**
     * Moves rebuild the matrix from this snapshot instead of adding per-event deltas, so the
     * result depends only on the current finger positions.
     */
    private val downMatrix = Matrix()
    /**
     * Holds the first finger's down point for DRAG, and the midpoint of the two fingers for
     * ZOOM_ROTATE, where it serves as the pivot.
     */
    private var downX = 0f
    private var downY = 0f
    private var downDistance = 0f
    private var downAngle = 0f
    /**
     * 12 dp in pixels, e.g. 36 px at density 3. It is used both to draw the delete control and as
     * its touch radius.
     */
    private val deleteRadius = 12 * resources.displayMetrics.density
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        strokeWidth = resources.displayMetrics.density
    }
    private val deletePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private val crossPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            // onDoubleTap fires on the second ACTION_DOWN, before this view updates selected, so
            // it reports the sticker picked by the first tap.
            selected?.let { listener?.onStickerDoubleTap(it) }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            selected?.let { listener?.onStickerLongPress(it) }
        }
    })

    val stickerCount: Int get() = stickers.size

    fun setOnStickerOperationListener(listener: OnStickerOperationListener?) {
        this.listener = listener
    }

    /**
     * Adds the sticker on top, shrunk to fit half the view. Position 1 centres it; any other value
     * leaves it at the top-left corner.
     */
    fun addSticker(sticker: Sticker, position: Int) {
        // Example: a 1080x1920 view and an 800x600 sticker give min(1, 540/800, 960/600) = 0.675,
        // and centring moves the sticker to (270, 757.5). Before layout, width and height are 0,
        // so the scale is 0.
        val scale = min(1f, min(width / 2f / sticker.width, height / 2f / sticker.height))
        sticker.matrix.setScale(scale, scale)
        if (position == 1) {
            sticker.matrix.postTranslate((width - sticker.width * scale) / 2, (height - sticker.height * scale) / 2)
        }
        // The newest sticker goes last in the list, so it is drawn on top and found first by hit
        // testing.
        stickers.add(sticker)
        selected = sticker
        invalidate()
        listener?.onStickerAdded(sticker)
    }

    /** Renders the stickers without the selection frame onto a white bitmap of the view's size. */
    fun createBitmap(): Bitmap {
        // Needs a laid-out view: Bitmap.createBitmap throws IllegalArgumentException when width or
        // height is 0.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        stickers.forEach { it.draw(canvas) }
        return bitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        stickers.forEach { it.draw(canvas) }
        val corners = selected?.mappedCorners() ?: return
        for (i in 0 until 4) {
            val j = (i + 1) % 4
            canvas.drawLine(corners[2 * i], corners[2 * i + 1], corners[2 * j], corners[2 * j + 1], borderPaint)
        }
        val cx = corners[0]
        val cy = corners[1]
        val arm = deleteRadius / 2
        canvas.drawCircle(cx, cy, deleteRadius, deletePaint)
        canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, crossPaint)
        canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, crossPaint)
    }

    private fun onDeleteControl(x: Float, y: Float): Boolean {
        val corners = selected?.mappedCorners() ?: return false
        return hypot(x - corners[0], y - corners[1]) <= deleteRadius
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestures.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // The control is checked before hit testing because it overhangs the corner; a
                // touch there must not select a sticker underneath.
                if (onDeleteControl(event.x, event.y)) {
                    mode = Mode.DELETE
                    return true
                }
                // lastOrNull picks the topmost sticker under the finger. A touch on empty space
                // clears the selection.
                val hit = stickers.lastOrNull { it.contains(event.x, event.y) }
                selected = hit
                invalidate()
                if (hit == null) {
                    mode = Mode.NONE
                    return true
                }
                downMatrix.set(hit.matrix)
                mode = Mode.DRAG
                listener?.onStickerTouchDown(hit)
                listener?.onStickerSelected(hit)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val sticker = selected
                // Only the second finger starts scale-rotate; a third finger leaves the current
                // snapshot in place.
                if (sticker != null && event.pointerCount == 2) {
                    downMatrix.set(sticker.matrix)
                    downX = (event.getX(0) + event.getX(1)) / 2
                    downY = (event.getY(0) + event.getY(1)) / 2
                    downDistance = distance(event)
                    downAngle = angle(event)
                    mode = Mode.ZOOM_ROTATE
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val sticker = selected ?: return true
                if (mode == Mode.DRAG) {
                    sticker.matrix.set(downMatrix)
                    // Example: down at (100, 100) and now at (130, 90) shifts the sticker by (30,
                    // -10) from its down position.
                    sticker.matrix.postTranslate(event.x - downX, event.y - downY)
                    invalidate()
                } else if (mode == Mode.ZOOM_ROTATE && event.pointerCount >= 2 && downDistance > 0) {
                    // Example: fingers 200 px apart at down and 300 px apart now give a scale of
                    // 1.5 about the down midpoint. An angle change from 10° to 40° rotates the
                    // sticker by 30°.
                    val scale = distance(event) / downDistance
                    sticker.matrix.set(downMatrix)
                    sticker.matrix.postScale(scale, scale, downX, downY)
                    sticker.matrix.postRotate(angle(event) - downAngle, downX, downY)
                    invalidate()
                }
            }
            // Lifting either finger ends the gesture; the remaining finger does nothing until a
            // new ACTION_DOWN.
            MotionEvent.ACTION_POINTER_UP -> mode = Mode.NONE
            MotionEvent.ACTION_UP -> {
                val sticker = selected
                // Deletion needs the finger to go down and come up on the control; sliding off the
                // control cancels it.
                if (mode == Mode.DELETE && sticker != null && onDeleteControl(event.x, event.y)) {
                    stickers.remove(sticker)
                    selected = null
                    invalidate()
                    listener?.onStickerRemoved(sticker)
                } else if (sticker != null && mode != Mode.DELETE) {
                    listener?.onStickerTouchUp(sticker)
                }
                mode = Mode.NONE
            }
        }
        // Always consuming events keeps the rest of each gesture coming to this view.
        return true
    }

    private fun distance(event: MotionEvent): Float =
        hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    private fun angle(event: MotionEvent): Float =
        Math.toDegrees(atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)).toDouble()).toFloat()
}
