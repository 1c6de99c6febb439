/*
 * Hosts an effectively endless ViewPager2 of day pages with today at the center. Each page is a
 * WellnessGoalsFragment that receives its signed day offset from the center. onDateChanged turns a
 * chosen date into a day difference and scrolls by that many pages. The today menu item jumps
 * straight back to the center. pagerAdapter must be assigned before getCenterPosition runs,
 * because that method reads the adapter's item count.
 */
package edu.torneto.wellnessmodule.goals.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.contact.TimeConstants
import goalshome.BaseWellnessGoalViewPagerFragment
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.ohiostatecore.model.TimeZoneEnum
import edu.torneto.wellness.R
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SolteVoViewPagerFragment : BaseWellnessGoalViewPagerFragment(), WellnessGoalsViewPagerActionsHandler {
    override val osuScreen = OSUScreen.WELLNESS_GOALS
    private lateinit var viewPager: ViewPager2
    private lateinit var pagerAdapter: PagerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        // The layout's root must itself be a ViewPager2, or this cast throws.
        viewPager = inflater.inflate(R.layout.wellness_goal_view_pager, container, false) as ViewPager2
        pagerAdapter = PagerAdapter(this)
        viewPager.adapter = pagerAdapter
        val centerPosition = getCenterPosition()
        // False jumps to today without animating through the other pages.
        viewPager.setCurrentItem(centerPosition, false)
        return viewPager
    }

    /**
     * With Int.MAX_VALUE pages, this is 1073741823; that page is treated as today.
     */
    private fun getCenterPosition() = (pagerAdapter.itemCount / 2)

    override fun onDateChanged(date: Date) {
        val currentDate =
            if (osuDateFormat.timeZone == TimeZoneEnum.EST) {
                Calendar.getInstance(TimeZone.getTimeZone("America/New_York"), Locale.US)
            } else {
                Calendar.getInstance()
            }.apply {
                timeInMillis = date.time
            }
        val dateInCurrentTimeZone =
            if (osuDateFormat.timeZone == TimeZoneEnum.EST) {
                Calendar.getInstance(TimeZone.getTimeZone("America/New_York"), Locale.US)
            } else {
                Calendar.getInstance()
            }
        // Chosen day minus today in whole days between their midnights, so it holds across a year
        // change; rounding absorbs a daylight-saving hour. A date 3 days ahead gives +3.
        for (calendar in listOf(currentDate, dateInCurrentTimeZone)) {
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
        }
        val diff = Math.round((currentDate.timeInMillis - dateInCurrentTimeZone.timeInMillis) / TimeConstants.ONE_DAY_MILLIS.toDouble()).toInt()
        val centerPosition = getCenterPosition()
        // Animated scroll; for example, a diff of -1 lands on page 1073741822, which is yesterday.
        viewPager.setCurrentItem(centerPosition + diff, true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is inflated with the activity's inflater; this relies on
        // setHasOptionsMenu(true) having been called in onCreateView.
        requireActivity().menuInflater.inflate(R.menu.wellness_goal_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false for other items lets other handlers process them.
        return if (item.itemId == R.id.wellness_goal_menu_today) {
            val centerPosition = getCenterPosition()
            viewPager.setCurrentItem(centerPosition, false)
            true
        } else {
            false
        }
    }

    class PagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        /**
         * The maximum page count gives room to swipe roughly a billion days either way from the
         * center.
         */
        override fun getItemCount(): Int = Int.MAX_VALUE

        override fun createFragment(position: Int): Fragment {
            val fragment = WellnessGoalsFragment()
            fragment.arguments = Bundle().apply {
                // Our offset is that the middle of our range is position 0, to allow scrolling
                // in either direction. Make sure to pass position - center to the WellnessGoals
                // fragment so it knows whether it's displaying the current date, one before it,
                // one after it, or so on.
                putInt("position", position - Int.MAX_VALUE / 2)
            }
            return fragment
        }
    }
}
