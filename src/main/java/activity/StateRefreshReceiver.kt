/*
 * On any broadcast, refreshes the FCM token, then launches user sync and the preference observer
 * on the activity it holds.
 */
package activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class StateRefreshReceiver(private val activity: OhioStateCoreActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        activity.refreshFcmToken(false, true)
        activity.launchUserSync()
        activity.launchPreferenceObserver()
    }
}
