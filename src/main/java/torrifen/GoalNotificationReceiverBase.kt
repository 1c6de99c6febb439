/*
 * Turns a scheduled wellness broadcast into a goal notification. Each broadcast injects
 * dependencies, then reads the enabled goals and the full goal list from the database on an IO
 * coroutine. An "EVENING" type yields a summary of whether any goal was met today. A "MORNING"
 * type looks for goals whose streak ending yesterday has reached a milestone. A notification is
 * posted only when both a title and a body result, and tapping it opens the app's launch activity
 * on the wellness screen.
 */
package torrifen

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.contact.OSUDateFormat
import app.contact.endOfDay
import app.contact.isSameDay
import app.wellness.db.WellnessDaoHolder
import edu.torneto.ohiostatecore.OhioStateRequestId
import edu.torneto.ohiostatecore.model.TimeZoneEnum
import edu.torneto.wellness.R
import edu.torneto.wellness.notifications.WellnessAppSolteVoNotificationReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * Dependencies arrive through setter injection when onReceive runs, and the coroutine reads both
 * fields afterwards.
 */
abstract class GoalNotificationReceiverBase : BroadcastReceiver() {

    lateinit var wellnessRepository : WellnessDaoHolder
        @Inject set

    lateinit var osuDateFormat: OSUDateFormat
        @Inject set

    class GoalStreak(val goalName: String, val count: Int)

    /**
     * Checks the lateinit backing field rather than reading the property, since a read would throw
     * before injection has run.
     */
    fun isInjected() = this::wellnessRepository.isInitialized

    companion object {
        /**
         * Milestone streak lengths in days. The last entry also serves as the period for later
         * milestones, so 60, 90 and so on count too.
         */
        val streakMilestones = listOf(7, 14, 30)
    }

    /**
     * This receiver must be a WellnessAppSolteVoNotificationReceiver; otherwise the cast
     * throws before injection.
     */
    override fun onReceive(context: Context, intent: Intent) {
        //Inject dependencies
        (this as WellnessAppSolteVoNotificationReceiver).injectDependencies(context)
        //Execute async
        // The broadcast is held until the work below ends, so the process is kept alive for it.
        val pendingResult = goAsync()
        // The database is read off the main thread. invokeOnCompletion finishes the pending result
        // whether the coroutine ends normally or with an exception.
        CoroutineScope(Dispatchers.IO).launch {
            val type = intent.getStringExtra("WELLNESS_NOTIFICATION_TYPE")

            // The launch intent carries a screen extra and clears any existing task, so a tap
            // always starts the app fresh on the wellness screen.
            val notifyIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            notifyIntent?.let {
                it.putExtra("screen", "myWellness")
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            val resultPendingIntent: PendingIntent = PendingIntent.getActivity(context,
                    OhioStateRequestId.WELLNESS_GOAL_NOTIFICATION_REQUEST_ID.requestId,
                    notifyIntent,
                    PendingIntent.FLAG_IMMUTABLE)

            // Both stay null unless active goals exist and the type is "EVENING" or "MORNING".
            // That leaves nothing to post for any other case.
            var title: String? = null
            var body: String? = null

            //Get current active goals
            var activeGoals = wellnessRepository.planDao.getEnabledGoals()

            //Only send the goal notification if there are active goals
            if (activeGoals.isNotEmpty()) {
                val current = Date()

                //Get all goals
                val allGoals = wellnessRepository.planDao.observeGoals().first()

                when (type) {
                    "EVENING" -> {
                        // Counts goals from the full list, not only the enabled ones, that have a
                        // completion log dated today. A single such goal selects the completed
                        // message.
                        val successfulOnLogCount = allGoals.count {
                            val logs = it.completionLogs.orEmpty()
                            logs.any { log -> log.goalDate.isSameDay(current) }
                        }
                        val anyGoalMet = successfulOnLogCount > 0
                        if (anyGoalMet) {
                            title = context.getString(R.string.wellness_notification_body_evening_complete_title)
                            // Both evening bodies choose their plural form and fill their count
                            // from the number of enabled goals, not from the number met.
                            body = context.resources.getQuantityString(R.plurals.wellness_notification_body_evening_complete_body, activeGoals.size, activeGoals.size)
                        } else {
                            title = context.getString(R.string.wellness_notification_body_evening_incomplete_title)
                            body = context.resources.getQuantityString(R.plurals.wellness_notification_body_evening_incomplete_body, activeGoals.size, activeGoals.size)
                        }
                    }

                    "MORNING" -> {
                        //Get yesterday's date
                        val yesterday = if (osuDateFormat.timeZone == TimeZoneEnum.EST) {
                            Calendar.getInstance(TimeZone.getTimeZone("America/New_York"), Locale.US)
                        } else {
                            Calendar.getInstance()
                        }
                        yesterday.time = current
                        // Calendar is lenient by default, so on January 1 a day-of-year of 0 rolls
                        // back to the last day of the previous year.
                        yesterday.set(Calendar.DAY_OF_YEAR, yesterday.get(Calendar.DAY_OF_YEAR) - 1)

                        //Goals on a milestone streak
                        val hotStreaks = mutableListOf<GoalStreak>()

                        //Get goals with completion on yesterday
                        allGoals.forEach { goal ->
                            //Before counting streaks
                            val metYesterday = goal.completionLogs.orEmpty()
                                .find { it.goalDate.isSameDay(endOfDay(yesterday.time)) } != null

                            //Count streak if goal was met yesterday, otherswise 0
                            val streakCount = if (metYesterday) {
                                //Logs up to the end of yesterday
                                val relevantLogs = goal.completionLogs.orEmpty().filter { it.goalDate < endOfDay(yesterday.time) }

                                // Runs once per relevant log. Each step checks whether some log
                                // falls on yesterday minus the current count and adds one if so.
                                // After the first missing day the count stops changing, so the
                                // result is the run of consecutive days ending yesterday. For
                                // example, logs for yesterday, the day before and four days back
                                // give 1, then 2, then 2 again, so the streak is 2.
                                relevantLogs.fold(0) { accumulator, _ ->
                                    //Step back one day per counted completion
                                    val current = if (osuDateFormat.timeZone == TimeZoneEnum.EST) {
                                        Calendar.getInstance(TimeZone.getTimeZone("America/New_York"), Locale.US)
                                    } else {
                                        Calendar.getInstance()
                                    }
                                    current.time = endOfDay(yesterday.time)
                                    current.add(Calendar.DAY_OF_YEAR, -accumulator)
                                    accumulator + if (relevantLogs.any { it.goalDate.isSameDay(current.time) }) 1 else 0
                                }
                            } else 0


                            //If streakCount in [7,14,30] or streakCount > 30 and is a multiple of 30 --> Hot streak
                            if (streakMilestones.contains(streakCount)
                                //show on 30, 60, 90 etc. days
                                || (streakCount > streakMilestones.last() && streakCount % streakMilestones.last() == 0)) {
                                // A streak of 45 is not added, because it is past 30 but not a
                                // multiple of it. A streak of 60 is added.
                                hotStreaks.add(GoalStreak(goalName = goal.goal.name, count = streakCount))
                            }
                        }

                        title = context.getString(R.string.wellness_notification_body_morning_title)
                        body = when {
                            // One milestone names the goal and its day count. Several milestones
                            // use a generic message. With none, the body stays null and no morning
                            // notification is posted.
                            hotStreaks.size == 1 -> {
                                val streak = hotStreaks[0]
                                context.getString(R.string.wellness_notification_body_morning_body_single, streak.goalName, streak.count)
                            }
                            hotStreaks.size > 1 -> {
                                context.getString(R.string.wellness_notification_body_morning_body_multiple)
                            }
                            else -> null
                        }
                    }
                }
            }

            // Both texts must hold visible text before posting. This also filters out a morning
            // run without streaks, where the title is set but the body is not.
            if (!title.isNullOrBlank() && !body.isNullOrBlank()) {
                //Construct notification
                val builder = NotificationCompat.Builder(context, "WELLNESS_NOTIFICATIONS")

                builder.setSmallIcon(R.drawable.notification_icon)
                builder.color = ContextCompat.getColor(context, R.color.primary)
                builder.setContentTitle(title)
                builder.setContentText(body)
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(body))

                // Default priority.
                builder.priority = NotificationCompat.PRIORITY_DEFAULT

                // Set the intent that will fire when the user taps the notification.
                builder.setContentIntent(resultPendingIntent)

                // Automatically dismiss the notification when it is touched.
                builder.setAutoCancel(true)

                with(NotificationManagerCompat.from(context)) {
                    // type cannot be null here, because a title is only set inside the two named
                    // branches. Using its hash as the ID means a new evening or morning
                    // notification replaces only the earlier one of the same kind.
                    notify(type!!.hashCode(), builder.build())
                }
            }
        }.invokeOnCompletion { pendingResult.finish() }

    }
}
