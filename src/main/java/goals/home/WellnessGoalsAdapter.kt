/*
 * Builds the wellness goals list by mapping each row's type ordinal to a view holder in
 * onCreateViewHolder, then casting each row's stored object to whatever that holder expects in
 * onBindViewHolder. Goal progress is drawn either as a circle angle (completed / total × 360) or
 * as bar heights. The section header and bar chart holders keep an animated flag, so the first
 * bind draws directly and later binds animate. The circle holder instead animates from a saved
 * angle and reports the new angle through updateAngle. The bar chart builds one bar per non-null
 * date in completionData when the holder is created, and binding pairs days with bars by index.
 */
package goals.home

import android.animation.ValueAnimator
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.contact.DateFormatProvider
import app.contact.isSameDay
import app.feedback.ClickDispatcher
import app.osu.ui.AbstractListAdapter
import app.osu.ui.AbstractRow
import app.osu.ui.AbstractRowDiffCallback
import app.osu.ui.ItemViewHolder
import app.osu.ui.WeekDateRange
import app.wellness.SolteVoAndEnabledAndCompletedAndScheduled
import app.wellness.condensed.GoalProgressViewHolder
import databinding.WellnessGoalCompletionBarBinding
import databinding.WellnessGoalCompletionCircleBinding
import databinding.WellnessGoalCompletionItemBinding
import databinding.WellnessGoalIntroBinding
import databinding.WellnessGoalProgressHeaderBinding
import databinding.WellnessGoalTitleBinding
import databinding.WellnessGoalTitleCompletionCircleBinding
import com.app.ui.MultiClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import edu.torneto.ohiostatecore.components.ProgressCircleComponent
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.ohiostatecore.utility.OSUDateFormatEnums
import edu.torneto.wellness.R
import edu.torneto.wellnessmodule.components.ProgressBarComponent
import edu.torneto.wellnessmodule.goals.Frequency
import java.util.Date
import progress.DayProgress
import progress.GoalInfo
import viewbinding.CheckCardBinding
import viewbinding.TextButtonBinding

/**
 * currentDate picks which bar and day label count as today and is handed to every GoalCardItem;
 * completionData only shapes the bar chart at creation time.
 */
class WellnessGoalsAdapter(
    val actionsHandler: GoalCardCallbacks,
    val goalsHandler: DateListener,
    val currentDate: Date,
    val completionData: WeekDateRange,
    val dateFormat: DateFormatProvider,
): goalshome.WellnessGoalsAdapter(
    AbstractRowDiffCallback()
) {

    /**
     * onBindViewHolder has no branch for this holder, so its layout shows exactly what was
     * inflated.
     */
    class IntroViewHolder(
        binding: WellnessGoalIntroBinding,
    ) : RecyclerView.ViewHolder(
        binding.root
    )

    class TitleViewHolder(
        val binding: WellnessGoalTitleBinding
    ) : ItemViewHolder<String>(binding.root) {
        /**
         * The item is the finished title string, already formatted with the date in
         * onBindViewHolder.
         */
        override fun onBind() {
            binding.setTitle(getItem())
            binding.executePendingBindings()
        }
    }

    class SectionHeaderViewHolder(
        val binding: WellnessGoalTitleCompletionCircleBinding
    ) : ItemViewHolder<GoalHeader>(binding.root){

        val iconView: ImageView = binding.icon
        val progressCircle: ProgressCircleComponent = binding.circle
        /**
         * The flag belongs to the holder, not to the row, so a recycled holder animates even for a
         * row it has never shown.
         */
        var animated: Boolean = false

        companion object {
            const val DEFAULT_VALUE = 0
        }

        override fun onBind() {
            binding.executePendingBindings()
            binding.setTitle(getItem().title)
            binding.setInfo(getItem().info)
            // Title and info are set before this return, so a null info still updates the text but
            // leaves the circle at whatever angle it last had.
            val info = getItem().info ?: return
            // For example, 3 of 4 completed gives 0.75 and 270 degrees; 0 of 0 gives NaN, which
            // toInt turns into 0 degrees.
            val progress = info.completed / info.total.toFloat()
            val degrees = (360 * progress).toInt()
            if (animated) {
                //IF 100% COMPLETE, THEN ANIMATE ICON TOO
                if (progress == 1F) {
                    (iconView.drawable as Animatable).start()
                }
                //ANIMATION STARTS FROM PREVIOUS ANGLE, NOT DEFAULT 0
                ValueAnimator
                    .ofInt(progressCircle.getAngle(), degrees)
                    .apply {
                        // ofInt produces Int values, which is why the cast holds; each frame
                        // pushes the interpolated angle into the circle.
                        addUpdateListener {
                            progressCircle.setAngle(animatedValue as Int)
                        }
                        // Header, bar and circle animations all last 500 ms.
                        duration = 500L
                        start()
                    }
            } else {
                progressCircle.setAngle(degrees)
                animated = true
            }

            binding.executePendingBindings()
        }

    }

    /**
     * The adapter passes its GoalCardCallbacks here, so that type must also serve as a
     * GoalToggleListener.
     */
    class GoalViewHolder(
        val binding: WellnessGoalCompletionItemBinding,
        val actionsHandler: GoalToggleListener,
        val dateFormat: DateFormatProvider,
    ) : ItemViewHolder<GoalCardItem>(binding.root) {

        override fun onBind() {
            binding.setItem(getItem())
            binding.setActionsHandler(actionsHandler)
            binding.setContext(itemView.context)
            binding.executePendingBindings()
        }

    }

    /**
     * Bars in barViews follow completionData's non-null dates in order, and onBind indexes them by
     * day position. A day list longer than barViews throws IndexOutOfBoundsException.
     */
    class BarChartViewHolder(
        binding: CheckCardBinding,
        val currentDate: Date,
        val barViews: List<WellnessGoalCompletionBarBinding>,
    ) : ItemViewHolder<List<DayProgress>>(binding.cardView as View){

        /**
         * This flag is only set by today's bar, so if no day matches currentDate, every bind draws
         * directly without animation.
         */
        var animated: Boolean = false

        companion object {
            const val DEFAULT_VALUE = 0
        }

        override fun onBind() {

            getItem().forEachIndexed { index, day ->
                val bar = barViews[index].bar
                // The height comes from the full track rect, while the top is measured from
                // newRect's bottom. For example, 2 of 5 on a 200 px track gives 0.4 and 80 px.
                val percent = day.completed / day.total.toFloat()
                val finalHeight = bar.rect.height() * percent

                // Only today's bar can animate; every other day jumps straight to its final height
                // on each bind.
                if (day.date.isSameDay(currentDate)) {
                    if (animated) {

                        //START ANIMATING FROM CURRENT HEIGHT
                        val startHeight = bar.newRect.height()
                        // The animation starts from the height currently drawn, so a change such
                        // as 2→3 of 5 grows the bar instead of redrawing it from zero.
                        val endHeight = finalHeight
                        ValueAnimator
                            .ofFloat(startHeight, endHeight)
                            .apply {
                                addUpdateListener {
                                    //ANIMATE BY ADDING TO TOP OF BAR
                                    bar.newTop = bar.newRect.bottom - (animatedValue as Float)
                                    // Each frame moves only the top edge and forces a redraw; the
                                    // bottom stays fixed.
                                    bar.invalidate()
                                }
                                duration = 500L
                                start()
                            }

                    } else {

                        //DRAW BY SETTING TOP OF BAR
                        bar.newTop = bar.newRect.bottom - finalHeight
                        animated = true
                        bar.invalidate()

                    }
                } else {

                    //DRAW DIRECTLY TO FINAL STATE
                    bar.newTop = bar.newRect.bottom - finalHeight
                    bar.invalidate()

                }

            }

        }

    }

    /**
     * Unlike the header, this holder animates on every bind, starting from the angle stored on its
     * GoalInfo.
     */
    class CircleViewHolder(
        val binding: WellnessGoalCompletionCircleBinding,
        val actionsHandler: GoalCardCallbacks,
    ) : ItemViewHolder<GoalInfo>(binding.root){

        val progressCircle: ProgressCircleComponent = binding.circle

        companion object {
            const val DEFAULT_VALUE = 0
        }

        override fun onBind() {
            binding.setInfo(getItem())

            //RESTORE LAST ANGLE SHOWN
            progressCircle.setAngle(getItem().angle)
            // The saved angle is applied first, so the circle does not flash at zero before the
            // animation starts.
            binding.executePendingBindings()
            //ANIMATE PROGRESS CHANGE FROM
            //LAST ANGLE TO FINAL DEGREES
            val progress = getItem().completed / getItem().total.toFloat()
            //GET LAST ANGLE SHOWN FOR POSSIBLE ANIMATION
            val startAngle = getItem().angle
            val endAngle = (360 * progress).toInt()
            //PASS NEW ANGLE TO HANDLER
            actionsHandler.updateAngle(endAngle)
            ValueAnimator
                .ofInt(startAngle, endAngle)
                .apply {
                    addUpdateListener {
                        //ANIMATE BY CHANGING ENTIRE ANGLE
                        progressCircle.setAngle(animatedValue as Int)
                    }
                    duration = 500L
                    start()
                }

        }

    }

    /**
     * Text and click listener are set once in onCreateViewHolder; nothing is bound per row.
     */
    class ManageViewHolder(binding: TextButtonBinding) : RecyclerView.ViewHolder(binding.constraintRoot){
        val textButton: MaterialButton = binding.contentView as MaterialButton

    }

    /**
     * Row view types are AbstractRowType ordinals, and onCreateViewHolder compares against those
     * same ordinals.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    /**
     * Each branch uses unchecked casts, so a row whose stored object does not match its holder's
     * type throws ClassCastException. Intro, manage and condensed progress holders have no branch
     * here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items[position]

        when (holder) {
            is TitleViewHolder -> {
                val date = item.getStoredObject()
                // With no date, bind is skipped and the holder keeps whatever it showed before.
                if (date != null){
                    // This local shadows the dateFormat property and holds the formatted date
                    // text, not a formatter.
                    val dateFormat = dateFormat.createLocalFormat(OSUDateFormatEnums.WELLNESS_GOAL_DATE_FORMAT).format(date as Date)
                    val dateString = holder.itemView.context.getString(R.string.wellness_goal_title, dateFormat)
                    holder.bind(dateString)
                }
            }
            is SectionHeaderViewHolder -> {
                holder.bind(item.getStoredObject() as GoalHeader)
            }
            is BarChartViewHolder -> {
                holder.bind(item.getStoredObject() as List<DayProgress>)
            }
            is CircleViewHolder -> {
                holder.bind(item.getStoredObject() as GoalInfo)
            }
            is GoalViewHolder -> {
                // The first element is the goal record; the second is its frequency, which alone
                // decides the disabled styling below.
                val pair = item.getStoredObject() as Pair<SolteVoAndEnabledAndCompletedAndScheduled, Frequency>
                val cardItem = GoalCardItem(pair.first, currentDate)
                holder.bind(cardItem)

                //NON-DAILY GOALS SHOW WHEN THEY WERE COMPLETED WHILE DISABLED
                if(pair.second != Frequency.DAILY){
                    // Whether a goal is disabled comes from the row's view type, not from the goal
                    // record.
                    if(getItemViewType(position) == AbstractRowType.WELLNESS_GOAL_DISABLED.ordinal){

                        // The row is dimmed to half opacity and stops taking input.
                        holder.itemView.alpha = 0.5F
                        holder.itemView.isEnabled = false
                        holder.binding.completedText.visibility = View.VISIBLE
                        val completedFormat = holder.dateFormat.createLocalFormat(OSUDateFormatEnums.MONTH_WITH_DAY)
                        // Taking the latest date shows the most recent completion; with no date,
                        // the completion line is hidden.
                        val date = holder.getItem().solteVoAndEnabledAndCompleted.getLatestGoalDate()
                        if (date != null){
                            val completedText = holder.itemView.context.getString(R.string.wellness_goal_completed_date, completedFormat.format(date))
                            holder.binding.completedText.text = completedText
                        } else {
                            holder.binding.completedText.visibility = View.GONE
                        }

                    } else {
                        holder.binding.completedText.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Types are checked in a fixed chain, and any ordinal not listed throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == AbstractRowType.WELLNESS_GOAL_INTRO.ordinal) {
            val binding = WellnessGoalIntroBinding.inflate(
                inflater,
                parent,
                false
            )
            IntroViewHolder(binding)
        } else if (viewType == AbstractRowType.HEADER.ordinal) {
            val binding = WellnessGoalTitleBinding.inflate(
                inflater,
                parent,
                false
            )
            TitleViewHolder(binding)
        } else if (viewType == AbstractRowType.WELLNESS_GOAL_SECTION_HEADER.ordinal) {
            val binding = WellnessGoalTitleCompletionCircleBinding.inflate(
                inflater,
                parent,
                false
            )
            SectionHeaderViewHolder(binding)
        } else if (viewType == AbstractRowType.WELLNESS_GOAL_CIRCLE_CONDENSED.ordinal) {
            val binding = WellnessGoalProgressHeaderBinding.inflate(
                inflater,
                parent,
                false
            )
            GoalProgressViewHolder(
                binding,
                null
            )
        } else if(viewType == AbstractRowType.WELLNESS_GOAL_MANAGE.ordinal){

            // The manage row returns early, so its button setup happens once per created holder.
            val binding = TextButtonBinding.inflateButton(
                inflater,
                parent,
                false
            )

            val manageViewHolder = ManageViewHolder(binding)
            manageViewHolder.textButton.text = manageViewHolder.itemView.context.getString(R.string.goals_manage)
            // Button clicks go to a ClickDispatcher wrapped around this adapter.
            manageViewHolder.textButton.setOnClickListener(
                ClickDispatcher(
                    this@WellnessGoalsAdapter
                )
            )
            return manageViewHolder

        } else if(viewType == AbstractRowType.WELLNESS_GOAL_BAR_CHART.ordinal){

            // Per-day bar bindings are collected in date order and become the BarChartViewHolder's
            // barViews.
            val list = ArrayList<WellnessGoalCompletionBarBinding>()
            val inflated = inflater.inflate(
                R.layout.wellness_goal_completion_bar_chart,
                parent,
                false
            )
            val card = inflated as MaterialCardView
            val id = R.id.wellness_goal_completion_bar_chart_card_layout
            // The card's child is looked up by ID, and a missing view fails fast with its resource
            // name in the message.
            val cardLayout = ViewBindings.findChildViewById<LinearLayout>(inflated, id)
            if(cardLayout == null){
                val s = "Missing required view with ID: ".plus(inflated.resources.getResourceName(id))
                throw NullPointerException(s)
            }

            val binding = CheckCardBinding(
                card,
                card,
                cardLayout
            )

            // Null dates are skipped without leaving a gap, so bar index n is the nth non-null
            // date. Bars are fixed when the holder is created, and a later change to
            // completionData needs new holders.
            completionData.dates.forEach { date ->
                if(date != null){

                    val inflater = LayoutInflater.from(parent.context)
                    val barContainer = binding.rootView as LinearLayout
                    val inflated = inflater.inflate(
                        R.layout.wellness_goal_completion_bar,
                        barContainer,
                        false
                    )

                    // Inflating with attach set to false and then calling addView gives the bar
                    // the container's layout params before adding it.
                    barContainer.addView(inflated)

                    val bar = ViewBindings.findChildViewById<ProgressBarComponent>(inflated, R.id.wellness_goal_completion_bar_bar)
                    val text = ViewBindings.findChildViewById<TextView>(inflated, R.id.wellness_goal_completion_bar_text)
                    if(bar == null) {
                        val s = "Missing required view with ID: ".plus(inflated.resources.getResourceName(R.id.wellness_goal_completion_bar_bar))
                        throw NullPointerException(s)
                    }
                    if(text == null) {
                        val s = "Missing required view with ID: ".plus(inflated.resources.getResourceName(R.id.wellness_goal_completion_bar_text))
                        throw NullPointerException(s)
                    }

                    val viewBinding = WellnessGoalCompletionBarBinding(
                        inflated as ConstraintLayout,
                        bar,
                        text
                    )

                    val dayOfWeekFormat = dateFormat.createLocalFormat(OSUDateFormatEnums.DAY_OF_WEEK_SHORT)
                    // The label keeps the first two characters of the short weekday; substring
                    // throws if the formatter returns fewer.
                    val dayName = dayOfWeekFormat.format(date).substring(0,2)
                    text.text = dayName
                    // Selection marks today's label, matching the only bar that animates.
                    text.isSelected = date.isSameDay(currentDate)

                    // Each bar's click carries its own date along with the adapter.
                    inflated.setOnClickListener(MultiClickListener(this@WellnessGoalsAdapter, date))

                    list.add(viewBinding)
                }
            }

            return BarChartViewHolder(
                binding,
                currentDate,
                list
            )

        } else if (viewType == AbstractRowType.WELLNESS_GOAL_CIRCLE.ordinal) {

            val binding = WellnessGoalCompletionCircleBinding.inflate(
                inflater,
                parent,
                false
            )
            CircleViewHolder(
                binding,
                actionsHandler
            )

        } else if (viewType == AbstractRowType.WELLNESS_GOAL.ordinal || viewType == AbstractRowType.WELLNESS_GOAL_DISABLED.ordinal) {

            val binding = WellnessGoalCompletionItemBinding.inflate(
                inflater,
                parent,
                false
            )
            GoalViewHolder(
                binding,
                actionsHandler,
                dateFormat,
            )

        } else {
            throw IllegalArgumentException("View type $viewType is unknown")
        }
    }
}
