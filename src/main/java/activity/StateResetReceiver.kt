/*
 * On any broadcast, marks the activity logged out before refreshing the FCM token and launching
 * user sync and the preference observer.
 */
package activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class StateResetReceiver(private val activity: OhioStateCoreActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        activity.isLoggedIn = false
        // This second argument is the only difference from the refresh receiver's call.
        activity.refreshFcmToken(false, false)
        activity.launchUserSync()
        activity.launchPreferenceObserver()
    }
}
