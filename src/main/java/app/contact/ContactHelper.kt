/*
 * Opens email and phone-dialer intents for the app, logging an analytics event before handing each
 * intent to the system and showing a toast when no email client exists or the device cannot place
 * calls. dial and dialFromTelLink both end in startDialer, which adds the "tel:" prefix and checks
 * the phone type. dialGeographicNumber instead launches GeographicNumberDialer on a
 * Main-dispatcher coroutine, which picks between two numbers from the stored location. Each
 * analytics map is copied with toMutableMap before the optional address or number field is added,
 * so the caller's map keeps its contents.
 */
package app.contact

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import android.widget.Toast
import edu.torneto.ohiostatecore.analytics.AnalyticsEventName
import edu.torneto.ohiostatecore.analytics.AnalyticsEventParameter
import edu.torneto.ohiostatecore.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.osu.ui.Coordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preferences.UserPreferencesRepository

object ContactHelper {

    fun sendEmail(context: Context,
                  targetEmails: Array<String>,
                  analyticsTracker: AnalyticsTracker,
                  analyticsEvent: AnalyticsEventName,
                  analyticsScreen: AnalyticsScreen,
                  logMailTo: Boolean = false,
                  analyticsParameters: Map<AnalyticsEventParameter, Any?>?) {
        val emails: MutableList<String> = arrayListOf()

        targetEmails.forEach { email ->
            emails.add(email.removePrefix("mailto:"))
        }

        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // The bare mailto URI makes ACTION_SENDTO resolve to apps handling that scheme; the
            // recipients travel only in the extra.
            data = Uri.parse("mailto:")
        }
        intent.putExtra(Intent.EXTRA_EMAIL, emails.toTypedArray())

        try {
            // The event is logged before startActivity inside the try, so it is recorded even when
            // no email client exists and the catch shows the toast.
            val params = analyticsParameters?.toMutableMap() ?: mutableMapOf<AnalyticsEventParameter, Any?>()
            if (logMailTo) params[AnalyticsEventParameter.MAIL_TO] = emails.joinToString()
            analyticsTracker.logEvent(
                            analyticsEvent, analyticsScreen, params)

            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                    context, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
        }
    }

    /** Opens an email app to write to support; the user picks the address. */
    fun contactSupport(context: Context) {
        try {
            context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                    context, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
        }
    }

    /** Dials fcNumber when the stored location lies in the polygon, else nonFcNumber. */
    fun dialGeographicNumber(context: Context,
                             analyticsTracker: AnalyticsTracker,
                             analyticsEvent: AnalyticsEventName,
                             analyticsScreen: AnalyticsScreen,
                             franklinCountyPolygon: List<Coordinates>,
                             fcNumber: String,
                             nonFcNumber: String,
                             userPreferences: UserPreferencesRepository) {
        // A fresh Main scope runs the suspend call; false and null mean the chosen number is not
        // logged and no extra parameters are sent.
        CoroutineScope(Dispatchers.Main).launch {
            GeographicNumberDialer().callGeographicNumber(context, analyticsTracker, analyticsEvent,
                    analyticsScreen, false, null, userPreferences, franklinCountyPolygon, fcNumber, nonFcNumber)
        }
    }

    fun dialFromTelLink(context: Context,
                        theNumberToCall: String,
                        analyticsTracker: AnalyticsTracker,
                        analyticsEvent: AnalyticsEventName,
                        analyticsScreen: AnalyticsScreen,
                        logTelLink: Boolean = false,
                        analyticsParameters: Map<AnalyticsEventParameter, Any?>?) {
        // Keeps everything after the first "tel:", e.g. "tel:123" gives "123", which startDialer
        // prefixes again.
        val dialableFromTelLink = theNumberToCall.substring(theNumberToCall.indexOf("tel:") + 4)
        startDialer(
                context, dialableFromTelLink, analyticsTracker,
                analyticsEvent, analyticsScreen, logTelLink, analyticsParameters)
    }

    /**
     * Takes the number without a "tel:" prefix, since startDialer adds it.
     */
    fun dial(context: Context,
             theNumberToCall: String,
             analyticsTracker: AnalyticsTracker,
             analyticsEventName: AnalyticsEventName,
             analyticsScreenName: AnalyticsScreen,
             logTelLink: Boolean = false,
             analyticsParameters: Map<AnalyticsEventParameter, Any?>?) {
        startDialer(
                context, theNumberToCall, analyticsTracker,
                analyticsEventName, analyticsScreenName, logTelLink, analyticsParameters)
    }

    fun startDialer(
            context: Context,
            dialNumber: String,
            osuMobileAnalyticsTracker: AnalyticsTracker,
            analyticsEvent: AnalyticsEventName,
            analyticsScreen: AnalyticsScreen,
            logTelLink: Boolean,
            analyticsParameters: Map<AnalyticsEventParameter, Any?>?) {
        val theDialable = "tel:$dialNumber"
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse(theDialable)
        }
        // If the telephony service is null, nothing happens: no toast, no event and no dialer.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        telephonyManager?.let {
            // PHONE_TYPE_NONE marks a device without a voice radio; the toast replaces the dialer
            // and no event is logged.
            if (it.phoneType == TelephonyManager.PHONE_TYPE_NONE) {
                Toast.makeText(
                        context, "Your device does not have the ability to make calls.", Toast.LENGTH_SHORT)
                        .show()
            } else {
                val params = analyticsParameters?.toMutableMap() ?: mutableMapOf()
                // The logged number keeps its "tel:" prefix, e.g. "tel:123".
                if (logTelLink) params[AnalyticsEventParameter.PHONE_NUMBER] = theDialable
                osuMobileAnalyticsTracker.logEvent(
                        analyticsEvent, analyticsScreen, params)
                context.startActivity(intent)
            }
        }
    }
}
