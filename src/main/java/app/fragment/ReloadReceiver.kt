/*
 * Responds to any received broadcast by toggling the fragment's sign-in view, ignoring the
 * intent's contents.
 */
package app.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ReloadReceiver(private val fragment: OhioStateFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        fragment.toggleSignInView()
    }
}
