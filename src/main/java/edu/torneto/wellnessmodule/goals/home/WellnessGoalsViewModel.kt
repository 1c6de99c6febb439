/*
 * Builds the state for the wellness goals home screen. It reads a day offset called "position"
 * from saved state and moves today's date by that many days, using either New York time or the
 * device default time zone. From that date it derives a seven-day week range. It also turns each
 * list the plan DAO emits into display rows off the main thread. The date and the week are lazy,
 * so both are fixed the first time they are read.
 */
package edu.torneto.wellnessmodule.goals.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.analytics.AnalyticsTracker
import app.contact.OSUDateFormat
import app.osu.ui.AbstractRow
import app.osu.ui.WeekDateRange
import app.wellness.db.WellnessDaoHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import edu.torneto.ohiostatecore.model.TimeZoneEnum
import app.wellness.SolteVoAndEnabledAndCompletedAndScheduled
import goals.home.SetListDataLambda
import goals.home.WellnessGoalsFragmentArgs
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

@HiltViewModel
class WellnessGoalsViewModel @Inject constructor(
    val wellnessRepository: WellnessDaoHolder,
    val osuMobileAnalyticsTracker: AnalyticsTracker,
    val osuDateFormat: OSUDateFormat,
    private val savedStateHandle: SavedStateHandle
    ) : ViewModel() {

    private val positionArgs: WellnessGoalsFragmentArgs by lazy {
        // The `!!` throws a NullPointerException on first access if "position" is missing from
        // saved state.
        WellnessGoalsFragmentArgs(savedStateHandle.get<Int>("position")!!)
    }
    val currentDate: Date by lazy{
        //EST setting uses the New York time zone
        val calendar = if(osuDateFormat.timeZone == TimeZoneEnum.EST ){
            Calendar.getInstance(TimeZone.getTimeZone("America/New_York"),Locale.US)
        }else{
            Calendar.getInstance()
        }
        // Moves the date by the offset, which can be negative. Adding to DAY_OF_YEAR rolls over
        // month and year boundaries, so a position of 3 on the 30th of a 31-day month lands on the
        // 2nd of the next month.
        calendar.add(Calendar.DAY_OF_YEAR, positionArgs.position)
        calendar.time
    }

    val weekDates by lazy { WeekDateRange(currentDate,7,osuDateFormat) }

    /**
     * The block collects only while the LiveData is observed. Each list is built into rows on
     * Dispatchers.Default, and the result is then emitted back on the LiveData's context.
     */
    val goals: LiveData<List<AbstractRow>> = liveData {
        wellnessRepository.planDao.observeEnabledGoalDetails().collect(){ it:List<SolteVoAndEnabledAndCompletedAndScheduled> ->
            emit(withContext(Dispatchers.Default){
                SetListDataLambda(it, this@WellnessGoalsViewModel).buildRows()
            })
        }
    }

    companion object {
        /**
         * Reading currentDate here triggers its lazy initialization if it hasn't already run.
         */
        fun resolveCurrentDate(viewModel: WellnessGoalsViewModel) = viewModel.currentDate
    }
}
