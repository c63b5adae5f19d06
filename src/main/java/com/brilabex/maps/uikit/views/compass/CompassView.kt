/*
 * Draws a round dial with a two-colour needle and decides visibility from rotation and a north-up
 * flag. Outside visibility requests are stored and re-applied through updateVisibility, which
 * rotation changes and the flag setter also call. As a result, the requested visibility returns as
 * soon as the view turns off north.
 */
package com.brilabex.maps.uikit.views.compass

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.brilabex.maps.uikit.views.R

/**
 * A compass needle (red half to the north) turned by the view's rotation. While north-up hiding is allowed it is
 * hidden at rotation 0; otherwise it shows as its visibility says.
 */
class CompassView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * The visibility callers asked for, kept apart from the applied one so that hiding at north-up
     * can be undone.
     */
    private var requestedVisibility = VISIBLE
    private var hideIfNorthUp = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    fun setHideCompassIfNorthUpAllowed(hide: Boolean) {
        hideIfNorthUp = hide
        updateVisibility()
    }

    override fun setRotation(rotation: Float) {
        super.setRotation(rotation)
        updateVisibility()
    }

    /**
     * Does not call super directly; updateVisibility decides what is actually applied.
     */
    override fun setVisibility(visibility: Int) {
        requestedVisibility = visibility
        updateVisibility()
    }

    /**
     * Any whole turn counts as north-up: 720f % 360f and -360f % 360f both compare equal to 0,
     * while 359.9 stays visible.
     */
    private fun updateVisibility() =
        super.setVisibility(if (hideIfNorthUp && rotation % 360f == 0f) GONE else requestedVisibility)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Wants 48 dp square, for example 96 px at density 2; resolveSize lets an exact or smaller
        // parent limit win.
        val size = (48 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // The radius fits the smaller side, so the dial stays round in a non-square view.
        val r = minOf(cx, cy)
        paint.color = ContextCompat.getColor(context, R.color.views_panel)
        canvas.drawCircle(cx, cy, r, paint)
        // Draws the north half first, then the south half. Each tip sits 0.8 radius from the
        // centre, upward (smaller y) for north, and the base is half a radius wide.
        for ((color, tip) in listOf(R.color.views_stop to cy - r * 0.8f, R.color.views_inactive to cy + r * 0.8f)) {
            path.reset()
            path.moveTo(cx - r * 0.25f, cy)
            path.lineTo(cx, tip)
            path.lineTo(cx + r * 0.25f, cy)
            path.close()
            paint.color = ContextCompat.getColor(context, color)
            canvas.drawPath(path, paint)
        }
    }
}
