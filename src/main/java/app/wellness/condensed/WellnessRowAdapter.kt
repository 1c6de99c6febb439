/*
 * Adapts a list of AbstractRow values into RecyclerView views for the condensed wellness screen.
 * Each row's viewType, an AbstractRowType ordinal, picks the holder in onCreateViewHolder.
 * onBindViewHolder then casts the row's storedObject to whatever that holder class binds. The
 * AbstractListAdapter base diffs list updates through AbstractRowDiffCallback. The colors list
 * supplies the color for support article rows, and actionsHandler is passed to the goal, progress
 * and article holders. Header and description clicks go through ActionClickListener with an action
 * index.
 */
package app.wellness.condensed

import goals.binding.WellnessGoalCompletionItemBinding
import databinding.WellnessGoalProgressHeaderBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.contact.dimenToPx
import app.contact.setHorizontalMarginRes
import app.contact.setVerticalMarginRes
import app.feedback.ClickDispatcher
import app.osu.ui.AbstractListAdapter
import app.osu.ui.AbstractRow
import app.osu.ui.AbstractRowDiffCallback
import app.osu.ui.ItemViewHolder
import app.ui.list.CardViewHolder
import app.ui.list.TextViewHolder
import edu.torneto.ohiostatecore.rallavik.RallaVikArticle
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.wellness.R
import edu.torneto.wellnessmodule.support.WellnessSupportListFragment
import foryou.ui.ArticlePreviewViewHolder
import foryou.ui.BaseArticleViewHolder
import app.wellness.databinding.SectionHeaderBinding
import goals.home.GoalCardItem
import goals.home.GoalToggleListener
import databinding.ForYouPreviewBinding
import viewbinding.OsuTextBinding
import ui.binding.ViewBinders

class WellnessRowAdapter(val colors: List<Pair<Int,AbstractRowType>>, val actionsHandler: WellnessActionsHandler) :
    AbstractListAdapter<AbstractRow>(
        AbstractRowDiffCallback()
    ) {
    /**
     * Rows carry their own view type, so the ordinals chosen when the row list is built decide
     * which holder is created.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = getItem(position)
            // Card and text holders expect a String, article and support holders a
            // RallaVikArticle. A holder matching no branch is left unbound.
            if (holder is CardViewHolder) {
                // Header rows land here, such as the wellness plan header, which is built with a
                // plain title string.
                holder.titleText.text = row.storedObject as String
            } else if (holder is TextViewHolder) {
                // The plan description row holds a String and is bound as plain text.
                holder.textView.text = row.storedObject as String
            } else if (holder is SolteVoItemHolder) {
                // Goal rows carry GoalCardItem, intro rows SolteVoEmpty and progress rows
                // SolteVoCompletionHeader; any other stored object throws ClassCastException at
                // the cast.
                holder.bind(row.storedObject as GoalCardItem)
            } else if (holder is SolteVoIntroHolder) {
                holder.bind(row.storedObject as SolteVoEmpty)
            } else if (holder is GoalProgressViewHolder) {
                holder.bind(row.storedObject as SolteVoCompletionHeader)
            } else if (holder is BaseArticleViewHolder) {
                val article = row.storedObject as RallaVikArticle
                holder.bind(article)
            } else if (holder is SupportMinimalViewHolder)
                {
                    val article = row.storedObject as RallaVikArticle
                    holder.bind(article)
                }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Branches compare against enum ordinals, which match because the rows are built from the
        // same ordinals.
        return if (viewType == AbstractRowType.FOR_YOU_ARTICLE_SECTION.ordinal) {
            val holder = createHeaderHolder(parent, false)
            holder.seeAllButton.visibility = View.VISIBLE
            // The see-all button passes index 0 to ActionClickListener; the goal header uses 1 and
            // the description row uses 2.
            holder.seeAllButton.setOnClickListener(ActionClickListener(this,0));
            holder
        }
        else if (viewType == AbstractRowType.WELLNESS_GOAL_HEADER.ordinal) {
            val holder = createHeaderHolder(parent, false)
            holder.seeAllButton.visibility = View.VISIBLE
            holder.seeAllButton.setOnClickListener(ActionClickListener(this,1));
            holder
        }
        else if (viewType == AbstractRowType.WELLNESS_SUPPORT_HEADER.ordinal ||
            viewType == AbstractRowType.WELLNESS_PLAN_HEADER.ordinal) {
            // Support and plan headers get no see-all listener and leave the button as inflated.
            createHeaderHolder(parent, false)
        }
        else if (viewType == AbstractRowType.ARTICLE_DETAIL.ordinal)
        {
            val binding = ForYouPreviewBinding.inflate(layoutInflater, parent, false)
            // Article previews take the handler's articleActions rather than the handler itself.
            val holder = ArticlePreviewViewHolder(binding,actionsHandler.articleActions())
            holder.previewContainer.setVerticalMarginRes( R.dimen.outside_margin)
            holder.previewContainer.setHorizontalMarginRes(R.dimen.outside_margin_large)
            holder
        }
        else if (viewType in listOf(
                AbstractRowType.OSU_BLUE.ordinal,
                AbstractRowType.OSU_GREEN.ordinal,
                AbstractRowType.OSU_ORANGE.ordinal,
                AbstractRowType.OSU_PINK.ordinal,
                AbstractRowType.OSU_TEAL.ordinal)){

            val binding = SectionHeaderBinding.inflate(layoutInflater,parent,false)
            // The color is derived from colors and the view type, so all five color types share
            // one holder class.
            val color = WellnessSupportListFragment.pickColor(colors, viewType)

            return SupportMinimalViewHolder(binding,color,actionsHandler)
        }
        else if (viewType == AbstractRowType.WELLNESS_GOAL_INTRO.ordinal){
            val binding = ForYouPreviewBinding.inflate(layoutInflater, parent, false)
            // The goal intro reuses the article preview layout with the same margins, but binds a
            // SolteVoEmpty instead of an article.
            val holder = SolteVoIntroHolder(binding,actionsHandler)
            holder.container.setHorizontalMarginRes( R.dimen.outside_margin_large)
            holder.container.setVerticalMarginRes(R.dimen.outside_margin)
            holder
        }
        else if (viewType == AbstractRowType.WELLNESS_GOAL_CIRCLE_CONDENSED.ordinal){
            val binding = WellnessGoalProgressHeaderBinding.inflate(layoutInflater, parent, false)
           GoalProgressViewHolder(binding,actionsHandler)
        }
        else if (viewType == AbstractRowType.WELLNESS_GOAL.ordinal){
            val binding = WellnessGoalCompletionItemBinding.inflate(layoutInflater, parent, false)
            SolteVoItemHolder(binding,actionsHandler)
        }
        else if (viewType == AbstractRowType.WELLNESS_PLAN_DESCRIPTION.ordinal){
            val binding: OsuTextBinding = OsuTextBinding.inflate(layoutInflater, parent, false)
            val holder = TextViewHolder(binding)
            holder.itemView.setOnClickListener(ActionClickListener(this,2));
            holder
        }
        else{
            // Any view type without a branch fails fast here.
            throw IllegalArgumentException("View type $viewType is unknown")
        }

    }

    private fun createHeaderHolder(parent: ViewGroup,horizontal:Boolean): CardViewHolder {
        val holder = ViewBinders.inflateSubheading(parent,horizontal)
        val context = holder.itemView.context
        // outside_margin is converted to pixels before it is used as the title's top margin.
        val margin = context.dimenToPx(R.dimen.outside_margin)
        // Top margin on the title, no bottom margin; side margins are kept
        val title: View = holder.titleText
        // The cast assumes the subheading title sits in a layout that gives margin params;
        // otherwise it throws ClassCastException.
        val params = title.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(params.leftMargin, margin, params.rightMargin, 0)
        title.layoutParams = params
        return holder
    }



    /**
     * Shows the goal intro card: a title in Body style and an image resource taken from
     * SolteVoEmpty, with the subtitle hidden.
     */
    class SolteVoIntroHolder(binding: ForYouPreviewBinding,val actionsHandler: WellnessActionsHandler):
        ItemViewHolder<SolteVoEmpty>(binding.root) {
        val container: ConstraintLayout = binding.forYouPreviewContainer
        val image: ImageView = binding.forYouPreviewImage
        val title: TextView = binding.forYouPreviewTitle
        val subtitle: TextView = binding.forYouPreviewSubtitle

        init{
            // Clicks anywhere on the card go to a ClickDispatcher built around this holder.
            binding.root.setOnClickListener(ClickDispatcher(this))
        }


        override fun onBind() {
            title.text = item.title
            // The text appearance is reapplied on each bind and overrides the preview layout's
            // title style.
            title.setTextAppearance(R.style.Body)
            image.setImageResource(item.imageResource)
            subtitle.visibility = View.GONE

        }
        companion object {
            const val PLACEHOLDER_INDEX = 0
        }
    }

    /**
     * Binds one goal card through data binding, giving the layout the goal, the toggle listener
     * and a context.
     */
    class SolteVoItemHolder(private val binding: WellnessGoalCompletionItemBinding,
                                 private val actionsHandlerParam: GoalToggleListener
    ) :
        ItemViewHolder<GoalCardItem>(binding.root) {
        override fun onBind() {
            binding.goal = item
            binding.actionsHandler = actionsHandlerParam
            binding.context = itemView.context
            // Forces the bindings to run now, so a recycled view never shows the previous goal's
            // values for a frame.
            binding.executePendingBindings()
        }
    }




}
