/*
 * Draws a divider drawable under RecyclerView items, inset 16dp from both sides when inset is set,
 * and can leave out the final divider. getItemOffsets reserves the divider's intrinsic height
 * below each item. onDraw then paints the divider into that space, with its bottom on the child's
 * decorated bottom.
 */
package app.osu.ui

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class InsetDividerDecoration(
    private val divider: Drawable,
    showLastDivider: kotlin.Boolean,
    private val inset: kotlin.Boolean
) :
    RecyclerView.ItemDecoration() {
    private val bounds = Rect()
    private val skipCount: Int

    init {
        // 0 keeps every divider; 1 leaves out the final one in both getItemOffsets and onDraw.
        skipCount = if (showLastDivider) 0 else 1
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // -1 when the view has no view holder
        val position: kotlin.Int = parent.getChildAdapterPosition(view)

        // With skipCount 1 and 10 items, position 9 gets no space; with skipCount 0 no valid
        // position equals itemCount, so every item gets space.
        if (position == state.itemCount - skipCount) {
            outRect.setEmpty()
        } else {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        }
    }

    override fun onDraw(
        canvas: Canvas, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        canvas.save()

        var left: Int
        var right: Int

        if (inset) {
            // 16dp in pixels from the system display metrics, for example 32 at density 2.0.
            val dimen = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f,
                Resources.getSystem().displayMetrics
            ).toInt()
            left = dimen
            right = dimen
        } else {
            left = 0
            right = 0
        }

        if (parent.clipToPadding) {
            left += parent.paddingLeft
            // From here right is an x coordinate, not an inset: width minus right padding minus
            // the inset.
            right = parent.width - parent.paddingRight - right
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            // Without padding clipping, the divider spans from the inset to the full width minus
            // the inset.
            right = parent.width - right
        }

        // Child order is attached-view order, so the skipped child is the last attached one, which
        // need not be the adapter's last item.
        val childCount: kotlin.Int = parent.childCount - skipCount
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY keeps the divider under a child while it is animated.
            val bottom: kotlin.Int = bounds.bottom + Math.round(
                child.translationY
            )
            val top = bottom - divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }

        canvas.restore()
    }
}
