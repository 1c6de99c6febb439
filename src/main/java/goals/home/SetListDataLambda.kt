/*
 * Turns a list of goals into the ordered rows of a goals screen. buildRows sorts the goals, puts
 * each into a daily, weekly, monthly or yearly group by its schedule, and counts how many in each
 * group count as done. It then adds each non-empty group behind a header row, with a bar chart of
 * the week above the daily group. The view model supplies the dates: resolveCurrentDate for
 * completion checks, currentDate for due checks and hashes, and weekDates for the chart.
 */
package goals.home

import app.osu.ui.AbstractRow
import app.wellness.SolteVoAndEnabledAndCompletedAndScheduled
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.wellnessmodule.goals.Frequency
import edu.torneto.wellnessmodule.goals.home.WellnessGoalsViewModel
import java.util.Date
import progress.DayProgress
import progress.GoalInfo

/**
 * The goals are read as given; buildRows sorts a copy, so the list passed in keeps its order.
 */
class SetListDataLambda(
    private val goals: List<SolteVoAndEnabledAndCompletedAndScheduled>,
    private val viewModel: WellnessGoalsViewModel
) {

    /**
     * Returns a new list built from scratch on each call. With no goals it holds only an intro row
     * and an add-goals row; otherwise it holds a date header, the non-empty sections in daily,
     * weekly, monthly, yearly order, and a manage row last.
     */
    fun buildRows(): ArrayList<AbstractRow> {
        val data = ArrayList<AbstractRow>()

        // Both branches end with a row whose id is WELLNESS_GOAL_MANAGE.name; only its
        // storedObject and itemHash differ between the empty and non-empty cases.
        if(goals.isEmpty()) {
            // no goals have been created yet

            // show introductional text
            data.add(
                AbstractRow(
                viewType = AbstractRowType.WELLNESS_GOAL_INTRO.ordinal,
                storedObject = null,
                id = AbstractRowType.WELLNESS_GOAL_INTRO.name,
                itemHash = "intro"
                )
            )

            // show add goals button
            data.add(AbstractRow(
                viewType = AbstractRowType.WELLNESS_GOAL_MANAGE.ordinal,
                storedObject = "Add Goals",
                id = AbstractRowType.WELLNESS_GOAL_MANAGE.name,
                itemHash = "add goals"
            ))

        } else {

            // add current date text
            data.add(
                AbstractRow(
                    viewType = AbstractRowType.HEADER.ordinal,
                    storedObject = WellnessGoalsViewModel.resolveCurrentDate(viewModel),
                    id = AbstractRowType.HEADER.name + "currentDate",
                    itemHash = "header current date"
                )
            )

            // Each group collects goal rows first. Its header, and for daily the bar chart, is
            // inserted at the front later, once the counts are known.
            val dailyGoals = ArrayList<AbstractRow>()
            val weeklyGoals = ArrayList<AbstractRow>()
            val monthlyGoals = ArrayList<AbstractRow>()
            val yearlyGoals = ArrayList<AbstractRow>()

            // These counts become GoalInfo.completed in the headers. Weekly, monthly and yearly
            // also count goals that are not due; daily counts only real completions.
            var completedDailyCount: Int = 0
            var completedWeeklyCount: Int = 0
            var completedMonthlyCount: Int  = 0
            var completedYearlyCount: Int = 0

            // Sorting by sortOrder and then by name fixes the order within each group, so two
            // goals with the same sortOrder are ordered by name.
            for(goal in goals.sortedWith(compareBy({ it.goal.sortOrder }, { it.goal.name }))) {
                // The interval checks run in this order, so a schedule with weeksInterval 1 lands
                // in weekly even if another interval is also 1. A null schedule, or one with no
                // interval equal to 1, falls through to daily.
                if(goal.schedule?.weeksInterval == 1L) {
                    // A goal that is not due on currentDate counts as completed. With three weekly
                    // goals, one done today and one not due, the header shows 2 of 3.
                    if(goal.isCompletedOn(WellnessGoalsViewModel.resolveCurrentDate(viewModel))
                        || !goal.isDue(viewModel.currentDate)){
                        completedWeeklyCount++
                    }
                    // Goals that are not due are still listed, but as WELLNESS_GOAL_DISABLED rows
                    // instead of WELLNESS_GOAL rows.
                    val type = if(goal.isDue(viewModel.currentDate))
                        AbstractRowType.WELLNESS_GOAL.ordinal
                    else {
                        AbstractRowType.WELLNESS_GOAL_DISABLED.ordinal
                    }

                    // The id is the frequency prefix plus goalId, so it stays the same across
                    // rebuilds, while itemHash is computed from the goal for currentDate.
                    weeklyGoals.add(
                        AbstractRow(
                            viewType = type,
                            storedObject = Pair(goal, Frequency.WEEKLY),
                            id = "weekly_" + goal.goal.goalId,
                            itemHash = goal.computeHash(viewModel.currentDate)
                        )

                    )
                } else if(goal.schedule?.monthsInterval == 1L) {
                    if(goal.isCompletedOn(WellnessGoalsViewModel.resolveCurrentDate(viewModel))
                        || !goal.isDue(viewModel.currentDate)) {
                        completedMonthlyCount++
                    }
                    val type = if(goal.isDue(viewModel.currentDate))
                        AbstractRowType.WELLNESS_GOAL.ordinal
                    else {
                        AbstractRowType.WELLNESS_GOAL_DISABLED.ordinal
                    }

                    monthlyGoals.add(
                        AbstractRow(
                            viewType = type,
                            storedObject = Pair(goal, Frequency.MONTHLY),
                            id = "monthly_" + goal.goal.goalId,
                            itemHash = goal.computeHash(viewModel.currentDate)
                        )
                    )
                } else if(goal.schedule?.yearsInterval == 1L) {
                    if(goal.isCompletedOn(WellnessGoalsViewModel.resolveCurrentDate(viewModel))
                        || !goal.isDue(viewModel.currentDate)) {
                        completedYearlyCount++
                    }
                    val type = if(goal.isDue(viewModel.currentDate))
                        AbstractRowType.WELLNESS_GOAL.ordinal
                    else {
                        AbstractRowType.WELLNESS_GOAL_DISABLED.ordinal
                    }

                    yearlyGoals.add(
                    AbstractRow(
                        viewType = type,
                        storedObject = Pair(goal, Frequency.YEARLY),
                        id = "yearly_" + goal.goal.goalId,
                        itemHash = goal.computeHash(viewModel.currentDate)
                    )
                    )
                } else {
                    // Unlike the other groups, a daily goal that is not due is not counted as
                    // completed here.
                    if(goal.isCompletedOn(WellnessGoalsViewModel.resolveCurrentDate(viewModel))) {
                        completedDailyCount++
                    }
                    val type = if(goal.isDue(viewModel.currentDate))
                        AbstractRowType.WELLNESS_GOAL.ordinal
                    else {
                        AbstractRowType.WELLNESS_GOAL_DISABLED.ordinal
                    }

                    dailyGoals.add(
                        AbstractRow(
                            viewType = type,
                            storedObject = Pair(goal, Frequency.DAILY),
                            id = "daily_" + goal.goal.goalId,
                            itemHash = goal.computeHash(viewModel.currentDate)
                        )
                    )
                }
            }

            // This section is only built when there are daily goals, so the bar chart never
            // appears without them.
            if(dailyGoals.isNotEmpty()) {
                // prep increased tracking bar on top of daily goals
                val days: MutableList<DayProgress> = mutableListOf<DayProgress>()
                var key = ""
                // Null entries in weekDates.dates are skipped, so days can hold fewer entries than
                // the dates list.
                for (date in viewModel.weekDates.dates) {
                    // The count repeats the daily rule from the loop: a goal with a null schedule,
                    // or one with no interval equal to 1, counts as daily if it was completed on
                    // that date.
                    date?.let { date: Date ->
                        val completedCount: Int = goals.count { goal ->
                            (goal.schedule?.let { it.weeksInterval != 1L && it.monthsInterval != 1L && it.yearsInterval != 1L } ?: true) && goal.isCompletedOn(date)
                        }
                        // Each day's total is the number of daily rows so far, which leaves out
                        // the header and chart because they are inserted afterwards.
                        days.add(
                            DayProgress(
                                date,
                                completedCount,
                                dailyGoals.size
                            )
                        )
                        // The key concatenates completed plus total for each day. With 4 daily
                        // goals and 1, 0 and 3 done over three days, it becomes "547". It is used
                        // as the chart row's itemHash.
                        key += (completedCount + dailyGoals.size).toString()
                    }
                }

                // GoalInfo's third argument is passed as 0 in every header, and its summary()
                // becomes the header row's itemHash.
                val dailyHeader = GoalHeader(
                    title = "Daily",
                    info = GoalInfo(
                        completed = completedDailyCount,
                        total = dailyGoals.size,
                        0
                    )
                )
                // The header goes to index 0 and the chart to index 1, so the section reads
                // header, chart, then goals. The total was taken before these inserts, so it
                // counts only goals.
                dailyGoals.add(
                    0,
                    AbstractRow(
                        viewType = AbstractRowType.WELLNESS_GOAL_SECTION_HEADER.ordinal,
                        storedObject = dailyHeader,
                        id = "daily_" + AbstractRowType.WELLNESS_GOAL_SECTION_HEADER,
                        itemHash = dailyHeader.info!!.summary()
                    )
                )

                // add weekly progress above daily goals
                dailyGoals.add(
                    1,
                    AbstractRow(
                        viewType = AbstractRowType.WELLNESS_GOAL_BAR_CHART.ordinal,
                        storedObject = days,
                        id = "daily_" + AbstractRowType.WELLNESS_GOAL_BAR_CHART.name,
                        itemHash = key
                    )
                )
                // Daily is appended first, then weekly, monthly and yearly, each only if it has
                // goals.
                data.addAll(dailyGoals)
            }

            // This uses the same header pattern as daily, but without a chart.
            if(weeklyGoals.isNotEmpty()) {
                val weeklyHeader = GoalHeader(
                    title = "Weekly",
                    info = GoalInfo(
                        completed = completedWeeklyCount,
                        total = weeklyGoals.size,
                        0
                    )
                )
                weeklyGoals.add(
                    0,
                    AbstractRow(
                        viewType = AbstractRowType.WELLNESS_GOAL_SECTION_HEADER.ordinal,
                        storedObject = weeklyHeader,
                        id = "weekly_" + AbstractRowType.WELLNESS_GOAL_SECTION_HEADER.name,
                        itemHash = weeklyHeader.info!!.summary()
                    )
                )
                data.addAll(weeklyGoals)
            }

            if(monthlyGoals.isNotEmpty()) {
                val monthlyHeader = GoalHeader(
                    title = "Monthly",
                    info = GoalInfo(
                        completed = completedMonthlyCount,
                        total = monthlyGoals.size,
                        0
                    )
                )
                monthlyGoals.add(
                    0,
                    AbstractRow(
                        viewType = AbstractRowType.WELLNESS_GOAL_SECTION_HEADER.ordinal,
                        storedObject = monthlyHeader,
                        id = "monthly_" + AbstractRowType.WELLNESS_GOAL_SECTION_HEADER.name,
                        itemHash = monthlyHeader.info!!.summary()
                    )
                )
                data.addAll(monthlyGoals)
            }

            if(yearlyGoals.isNotEmpty()) {
                val yearlyHeader = GoalHeader(
                    title = "Yearly",
                    info = GoalInfo(
                        completed = completedYearlyCount,
                        total = yearlyGoals.size,
                        0
                    )
                )
                yearlyGoals.add(
                    0,
                    AbstractRow(
                        viewType = AbstractRowType.WELLNESS_GOAL_SECTION_HEADER.ordinal,
                        storedObject = yearlyHeader,
                        id = "yearly_" + AbstractRowType.WELLNESS_GOAL_SECTION_HEADER.name,
                        itemHash = yearlyHeader.info!!.summary()
                    )
                )
                data.addAll(yearlyGoals)
            }

            // Finally, manage goals should be shown at the bottom
            data.add(
                AbstractRow(
                    viewType = AbstractRowType.WELLNESS_GOAL_MANAGE.ordinal,
                    storedObject = null,
                    id = AbstractRowType.WELLNESS_GOAL_MANAGE.name,
                    itemHash = "manage goals"
                )
            )

        }

        // With at least one goal, every goal lands in some group, so the list holds the date
        // header, at least one section and the manage row.
        return data
    }
}
