/*
 * Draws a fixed-size vertical bar: a translucent background rectangle with a solid progress
 * rectangle filling upward from the bottom. All sizes come from dimension resources. Callers move
 * the fill by setting newTop, and onDraw copies that value into newRect, so the change shows on
 * the next draw.
 */
package edu.torneto.wellnessmodule.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import edu.torneto.wellness.R

class ProgressBarComponent(
        context: Context,
        attrs: AttributeSet?
) :
        View(context, attrs) {

    /**
     * Top edge of the filled part in pixels; a value equal to the bar height means empty and 0
     * means full. For example, with height 100 and newTop 40, the bottom 60 pixels are filled.
     */
    var newTop: Float
    private val progressPaint: Paint
    val rect: RectF
    val newRect: RectF
    private val backgroundPaint: Paint

    init {
        val strokeWidth = resources.getDimension(R.dimen.bar_stroke_width)
        val width = resources.getDimension(R.dimen.bar_width)
        val height = resources.getDimension(R.dimen.bar_height)

        progressPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            this.strokeWidth = strokeWidth
            color = ContextCompat.getColor(context, R.color.primary)
        }
        backgroundPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            this.strokeWidth = strokeWidth
            color = ContextCompat.getColor(context, R.color.primaryTransparent)
        }
        rect = RectF(0f, 0f, width, height)
        // Starts with zero height at the bottom, so the bar begins empty.
        newRect = RectF(0f, height, width, height)
        newTop = height
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        newRect.top = newTop
        canvas?.drawRect(rect, backgroundPaint)
        // A zero-height fill is drawn with the background paint, because FILL_AND_STROKE would
        // otherwise still draw a primary-coloured stroke line at the bottom.
        canvas?.drawRect(newRect,
                if (newRect.height() == 0f) backgroundPaint
                else progressPaint
        )
    }

    /**
     * Forces an exact size of the bar plus one stroke width on each side and ignores the parent's
     * constraints; for example, a 2px stroke and a 20px width give 24px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val strokeWidth = resources.getDimension(R.dimen.bar_stroke_width).toInt()
        val width = strokeWidth * 2 + resources.getDimension(R.dimen.bar_width).toInt()
        val height = strokeWidth * 2 + resources.getDimension(R.dimen.bar_height).toInt()

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }
}
