/*
 * Draws a fixed-size circular progress indicator: a faint full ring with an arc over it sweeping
 * clockwise from the top by angle degrees. Size and stroke width are read once from styled
 * attributes in init, which then builds both paints and the arc bounds from them, so changing
 * those vars later alters only measurement, not drawing. onMeasure sizes the view to the ring plus
 * one stroke width on each side.
 */
package edu.torneto.ohiostatecore.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.startup.AttrIds
import edu.torneto.wellness.R
import androidx.core.content.ContextCompat

class ProgressCircleComponent(context: Context, attrs: AttributeSet) : View(context, attrs) {

    var circleComponentSize = 0f
    /**
     * Sweep of the progress arc in degrees, read on every onDraw; 360 fills the whole ring.
     */
    var angle: Int = 0
    var circleComponentStrokeWidth: Float = 0f
    private val progressPaint: Paint
    private val trackPaint: Paint
    private val circleBounds: RectF

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Full-circle track behind the progress arc, starting at the top
        canvas?.drawArc(circleBounds, 270f, 360f, false, trackPaint)

        // Draw the arc progress
        canvas?.drawArc(circleBounds, 270f, angle.toFloat(), false, progressPaint)
    }

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            AttrIds.colorAttrs,
            0, 0
        )

        try {
            circleComponentStrokeWidth =
                a.getDimension(1, a.resources.getDimension(R.dimen.circle_stroke_width))
            circleComponentSize = a.getDimension(0, a.resources.getDimension(R.dimen.circle_size))

        } finally {
            a.recycle()
        }

        progressPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = circleComponentStrokeWidth
            color = ContextCompat.getColor(context, R.color.primary)
        }

       trackPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = circleComponentStrokeWidth.toFloat()
            color = ContextCompat.getColor(context, R.color.primaryTransparent)
        }

        // Offsetting by the stroke width keeps the half of the stroke drawn outside the path
        // inside the view: size 100 and stroke 10 give bounds 10..110 in a 120-pixel view.
        circleBounds = RectF(
            circleComponentStrokeWidth,
            circleComponentStrokeWidth,
            circleComponentSize + circleComponentStrokeWidth,
            circleComponentSize + circleComponentStrokeWidth
        )
    }

    /**
     * Ignores the parent's specs and forces an exact square of the size plus two stroke widths.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = (circleComponentSize + 2 * circleComponentStrokeWidth).toInt()
        val desiredHeight = (circleComponentSize + 2 * circleComponentStrokeWidth).toInt()

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(desiredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY)
        )
    }
}
