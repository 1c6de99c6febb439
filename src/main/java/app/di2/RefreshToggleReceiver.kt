/*
 * Flips the alerts view model's refresh toggle on each broadcast and rebuilds the bottom
 * navigation menu for the current user's type.
 */
package app.di2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import edu.torneto.wellness.MainActivity

class RefreshToggleReceiver(private val activity: MainActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        activity.alertsViewModel.refreshToggle.value = !activity.alertsViewModel.refreshToggle.value
        activity.updateBottomNavbarMenu(activity.getUserType(activity.user), null)
    }

}
