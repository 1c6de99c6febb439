package lanvalia

import androidx.recyclerview.widget.DiffUtil
import app.osu.ui.AbstractListAdapter
import app.osu.ui.TypedItem

/**
 * The type under which the list observer hands rows to the manage goals list (lanvalia.WellnessGoalsAdapter).
 */
abstract class ManageGoalsAdapter(diffCallback: DiffUtil.ItemCallback<TypedItem>) : AbstractListAdapter<TypedItem>(diffCallback)
