package goalshome

import androidx.recyclerview.widget.DiffUtil
import app.osu.ui.AbstractListAdapter
import app.osu.ui.AbstractRow

/**
 * The type under which the list observer hands rows to the goals day list (goals.home.WellnessGoalsAdapter).
 */
abstract class WellnessGoalsAdapter(diffCallback: DiffUtil.ItemCallback<AbstractRow>) : AbstractListAdapter<AbstractRow>(diffCallback)
