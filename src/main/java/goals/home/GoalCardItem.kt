/*
 * Holds one goal and a date for a card: completion is read once into a mutable flag that picks the
 * check icon, and the day count is lazy.
 */
package goals.home

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import edu.torneto.wellness.R
import java.util.Date
import app.wellness.SolteVoAndEnabledAndCompletedAndScheduled

class GoalCardItem(
    val solteVoAndEnabledAndCompleted: SolteVoAndEnabledAndCompletedAndScheduled,
    val currentDate: Date
) {

    /**
     * Computed on the first getSequentialDays call and cached, so later calls, including both
     * calls in getSequentialDaysText, reuse it.
     */
    private val sequentialDaysLazy = lazy { solteVoAndEnabledAndCompleted.countCompletionsBefore(currentDate) }

    var completed: Boolean = solteVoAndEnabledAndCompleted.isCompletedOn(currentDate)

    fun getCheckDrawable(context: Context): Drawable? = if (completed)
        ContextCompat.getDrawable(context, R.drawable.form_check_selected)
    else
        ContextCompat.getDrawable(context, R.drawable.form_check_unselected)

    fun getSequentialDays() = sequentialDaysLazy.value

    /**
     * The count is passed twice: once to choose the plural category and once to fill the format
     * argument.
     */
    fun getSequentialDaysText(context: Context) = context.resources.getQuantityString(
        R.plurals.wellness_goal_sequential_days, getSequentialDays(), getSequentialDays()
    )
}
