/*
 * Draws a row of lane boxes directly on the canvas. setLanesData stores the array, then requests a
 * new layout, because the width depends on the lane count, and a redraw. onMeasure asks for one
 * square box per lane. onDraw fills each box with the highlight or inactive paint and draws one
 * line for each direction that ANGLES has an angle for.
 */
package com.brilabex.maps.uikit.views.navigation.lanes

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.brilabex.maps.uikit.views.R
import com.brilabex.maps.uikit.views.navigation.lanes.data.SimpleLanesData
import com.brilabex.sdk.navigation.routeeventnotifications.LaneInfo.Lane.Direction
import kotlin.math.cos
import kotlin.math.sin

/** Draws the lanes left to right, each a box with a stroke per direction; the lanes to take in the accent colour. */
class SimpleLanesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var lanes: Array<SimpleLanesData> = emptyArray()
    /**
     * Side of one square lane box in pixels: 32 dp, which is 64 px at density 2.
     */
    private val laneSize = 32 * resources.displayMetrics.density
    private val lanePaint = paint(R.color.views_inactive)
    private val highlightedLanePaint = paint(R.color.views_accent)
    private val directionPaint = paint(R.color.views_on_accent)

    private fun paint(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = ContextCompat.getColor(context, color)
        // Strokes are a tenth of the box side, so 6.4 px for a 64 px box.
        strokeWidth = laneSize / 10
    }

    fun setLanesData(lanes: Array<SimpleLanesData>?) {
        // Null counts as no lanes, which measures to zero width.
        this.lanes = lanes ?: emptyArray()
        requestLayout()
        invalidate()
    }

    /**
     * The wanted size is the lane count times the box side, by one side; 3 lanes at 64 px give 192
     * by 64, before resolveSize applies the parent's limits.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(
        resolveSize((laneSize * lanes.size).toInt(), widthMeasureSpec),
        resolveSize(laneSize.toInt(), heightMeasureSpec)
    )

    override fun onDraw(canvas: Canvas) {
        lanes.forEachIndexed { i, lane ->
            val left = i * laneSize
            // The one-pixel inset on each side leaves a two-pixel gap between neighbouring boxes.
            canvas.drawRect(left + 1, 0f, left + laneSize - 1, laneSize, if (lane.isHighlighted) highlightedLanePaint else lanePaint)
            for (direction in lane.directions) {
                // A direction with no entry in ANGLES draws nothing.
                val angle = Math.toRadians(ANGLES[direction] ?: continue)
                val cx = left + laneSize / 2
                val cy = laneSize * 0.8f
                val length = laneSize * 0.6f
                // Lines start low in the box and turn clockwise from straight up. For a 64 px box
                // at left 64 and 45 degrees, the line runs from (96, 51.2) to about (123.2, 24.0).
                canvas.drawLine(cx, cy, cx + length * sin(angle).toFloat(), cy - length * cos(angle).toFloat(), directionPaint)
            }
        }
    }

    private companion object {
        /** Stroke angle from straight up, clockwise, per lane direction. */
        val ANGLES = mapOf(
            Direction.Straight to 0.0, Direction.HalfRight to 45.0, Direction.Right to 90.0, Direction.SharpRight to 135.0,
            Direction.UTurnRight to 180.0, Direction.HalfLeft to -45.0, Direction.Left to -90.0, Direction.SharpLeft to -135.0,
            Direction.UTurnLeft to -180.0
        )
    }
}
