/*
 * Lets the user swipe goal rows to the left to delete them, drawing a colored background and a
 * fading delete icon under the moving row. Only rows whose storedObject is a
 * GoalWithEnabledAndCompletedLogs get swipe flags. When a swipe completes, a toast is shown and
 * the goal is deleted through the fragment's plan DAO on the IO dispatcher.
 */
package lanvalia

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.wellness.GoalWithEnabledAndCompletedLogs
import edu.torneto.wellness.R
import edu.torneto.wellnessmodule.goals.manage.WellnessManageGoalsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SwipeToDeleteCallback(private val fragment: WellnessManageGoalsFragment, private val adapter: WellnessGoalsAdapter) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * The fragment must be attached when this callback is built, because the context and the
     * drawable are both force-unwrapped and either being null throws.
     */
    private val deleteIcon = ContextCompat.getDrawable(fragment.context!!, R.drawable.ic_delete)!!
    private val iconWidth = deleteIcon.intrinsicWidth
    private val iconHeight = deleteIcon.intrinsicHeight
    private val background = ColorDrawable()
    private val backgroundColor = Color.parseColor("#f44336")
    private val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return 0

        val item = adapter.currentList[position].storedObject
        // Only goal rows can be swiped away.
        return if (item is GoalWithEnabledAndCompletedLogs) makeMovementFlags(0, ItemTouchHelper.LEFT) else 0
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Custom drawing happens only while the user is actively swiping a displaced row;
        // otherwise just the default translation below runs.
        if (dX != 0f && isCurrentlyActive) {

            val itemView: View = viewHolder.itemView
            val itemHeight: Int = itemView.bottom - itemView.top


            val iconTop = itemView.top + (itemHeight - iconHeight) / 2
            // The gap to the right edge equals the space left above and below the icon. For
            // example, a 100px row with a 24px icon gives a top offset of 38 and an icon spanning
            // right-100 to right-76.
            val iconMargin: Int = itemHeight - iconHeight
            val iconLeftEnd: Int = itemView.right - iconMargin - iconWidth
            val iconRightStart: Int = itemView.right - iconMargin
            val iconBottom = iconTop + iconHeight

            background.setColor(backgroundColor)
            // The background starts at the row's displaced right edge (right plus a negative dX)
            // and runs past the row's right edge, reaching top/8 above the row and bottom/8 below
            // it.
            background.setBounds(itemView.right + dX.toInt(), itemView.top - (itemView.top / 8), (itemView.right * 1.25).toInt(), itemView.bottom + itemView.bottom / 8)
            background.draw(c)

            deleteIcon.setBounds(iconLeftEnd, iconTop, iconRightStart, iconBottom)
            deleteIcon.setTint(Color.WHITE)

            // Alpha follows the swipe distance: hidden for small swipes, equal to the pixel
            // distance between 20 and 100 (a dX of -60 gives alpha 60), and fully opaque beyond
            // 100.
            if (dX > -19)
                deleteIcon.alpha = (0).toInt()
            else if (dX < -20 && dX > -100) {
                val value = Math.abs(dX - 0).toInt()
                deleteIcon.alpha = value
            } else if (dX < -100) {
                deleteIcon.alpha = 255
            }

            deleteIcon.draw(c)
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    @SuppressLint("CheckResult")
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // A holder already detached from the adapter has no position, so the swipe is ignored.
        if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return

        Toast.makeText(fragment.context, "Goal deleted", Toast.LENGTH_SHORT).show()

        // The position and the item are read here, before the background work starts.
        val position = viewHolder.adapterPosition
        val data = adapter.currentList[position].storedObject as GoalWithEnabledAndCompletedLogs

        // The delete runs in the fragment's lifecycleScope, so it is cancelled if that lifecycle
        // is destroyed before it finishes.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            fragment.wellnessDaoHolder.planDao.deleteGoal(data.goal.goalId)
        }
    }
}
