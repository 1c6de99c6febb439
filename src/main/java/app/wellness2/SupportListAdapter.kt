/*
 * Renders the rows built by setListData. getItemViewType returns each row's stored AbstractRowType
 * ordinal. onCreateViewHolder maps the five colored types to SupportMinimalViewHolder and FEEDBACK
 * to a button holder. onBindViewHolder then casts storedObject to what that holder expects: an
 * article, or a string resource id for the button. Clicks from both kinds of holder go to
 * clickListener.
 */
package app.wellness2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.osu.ui.AbstractListAdapter
import app.osu.ui.AbstractRow
import app.osu.ui.AbstractRowDiffCallback
import app.ui.list.ButtonViewHolder
import app.wellness.condensed.SupportMinimalViewHolder
import edu.torneto.ohiostatecore.rallavik.RallaVikArticle
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.wellnessmodule.support.WellnessSupportListFragment
import app.wellness.databinding.SectionHeaderBinding
import viewbinding.OsuFullButtonTransparentBinding

/**
 * colors is given to pickColor together with the view type to pick the color resource for each
 * colored row.
 */
class SupportListAdapter(private val colors:List<Pair<Int,AbstractRowType>>,val clickListener:WellnessSupportView) : AbstractListAdapter<AbstractRow>(AbstractRowDiffCallback()) {

    override fun getItemViewType(position:Int):Int = getItem(position).viewType

    override fun onBindViewHolder(holder:RecyclerView.ViewHolder,position:Int) = with(getItem(position)) {
        when (holder) {
            is SupportMinimalViewHolder -> holder.run {
                // The cast holds only because colored rows are built with an article as
                // storedObject; any other object here throws ClassCastException.
                item = storedObject as RallaVikArticle
                onBind()
            }

            is ButtonViewHolder -> holder.button.text = holder.itemView.context.getString(storedObject as Int)
        }
        // This keeps the expression body of the override returning Unit, whatever the when
        // branches evaluate to.
        Unit
    }

    override fun onCreateViewHolder(parent:ViewGroup,viewType:Int):RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any view type other than these six ordinals throws IllegalArgumentException.
        return when (viewType) {
            AbstractRowType.OSU_BLUE.ordinal,
            AbstractRowType.OSU_GREEN.ordinal,
            AbstractRowType.OSU_ORANGE.ordinal,
            AbstractRowType.OSU_PINK.ordinal,
            AbstractRowType.OSU_TEAL.ordinal -> SupportMinimalViewHolder(
                binding = SectionHeaderBinding.inflate(inflater,parent,false),
                colorRes = WellnessSupportListFragment.pickColor(colors, viewType),
                actionsHandler               = clickListener
            )

            // The click handler is attached once, at creation, because the feedback action needs
            // no per-row data.
            AbstractRowType.FEEDBACK.ordinal -> ButtonViewHolder(OsuFullButtonTransparentBinding.inflate(inflater,parent,false)).apply {
                button.setOnClickListener { clickListener.onFeedbackClicked() }
            }

            else                             -> throw IllegalArgumentException("View type $viewType is unknown")
        }

    }
}
