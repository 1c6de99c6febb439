/*
 * Sends user traits and events to Firebase Analytics through one FirebaseAnalytics instance taken
 * from the context. The two affiliation methods write one property per trait and always set
 * exactly one of its two labels, so each call overwrites what an earlier call stored for that
 * trait. setUserProperties ties later data to an account key. track and logEvent turn an event
 * name, an optional screen and optional attributes into a Bundle, which is logged under the
 * event's key.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import edu.torneto.ohiostatecore.analytics.AnalyticsEventName
import edu.torneto.ohiostatecore.analytics.AnalyticsEventParameter
import edu.torneto.ohiostatecore.analytics.AnalyticsScreen
import edu.torneto.ohiostatecore.model.Affiliation
import edu.torneto.ohiostatecore.model.CampusAffiliation
import app.osu.ui.AppUserState

open class AnalyticsTracker(context: Context) {

    /**
     * getInstance returns the process-wide Firebase instance, so every tracker, whatever context
     * it was made from, writes to the same analytics; JvmField lets Java read it as a plain field.
     */
    @JvmField
    val analytics = FirebaseAnalytics.getInstance(context)

    fun setUserAffiliationProperties(user: AppUserState) {
        if (user.isStudent()) {
            analytics?.setUserProperty("student_affiliation", "Student")
        } else {
            analytics?.setUserProperty("student_affiliation", "Not Student")
        }
        // Alumni status is matched by the enum's name string in user.affiliations rather than
        // through an AppUserState helper.
        if (user.affiliations.contains(Affiliation.ALUMNI.name)) {
            analytics?.setUserProperty("alumni_affiliation", "Alumni")
        } else {
            analytics?.setUserProperty("alumni_affiliation", "Not Alumni")
        }
        if (user.isStaff()) {
            analytics?.setUserProperty("staff_affiliation", "Staff")
        } else {
            analytics?.setUserProperty("staff_affiliation", "Not Staff")
        }
        if (user.isLoggedIn()) {
            analytics?.setUserProperty("authentication_status", "Signed In")
        } else {
            analytics?.setUserProperty("authentication_status", "Signed Out")
        }
    }

    /**
     * An empty list marks all six campuses Not Affiliated; any other campus values in the list set
     * no property.
     */
    fun setCampusAffiliationProperties(campusAffiliations: List<CampusAffiliation>) {
        if (campusAffiliations.contains(CampusAffiliation.COLUMBUS)) {
            analytics?.setUserProperty("columbus_campus", "Affiliated")
        } else {
            analytics?.setUserProperty("columbus_campus", "Not Affiliated")
        }
        if (campusAffiliations.contains(CampusAffiliation.MARION)) {
            analytics?.setUserProperty("marion_campus", "Affiliated")
        } else {
            analytics?.setUserProperty("marion_campus", "Not Affiliated")
        }
        if (campusAffiliations.contains(CampusAffiliation.NEWARK)) {
            analytics?.setUserProperty("newark_campus", "Affiliated")
        } else {
            analytics?.setUserProperty("newark_campus", "Not Affiliated")
        }
        if (campusAffiliations.contains(CampusAffiliation.MANSFIELD)) {
            analytics?.setUserProperty("mansfield_campus", "Affiliated")
        } else {
            analytics?.setUserProperty("mansfield_campus", "Not Affiliated")
        }
        if (campusAffiliations.contains(CampusAffiliation.LIMA)) {
            analytics?.setUserProperty("lima_campus", "Affiliated")
        } else {
            analytics?.setUserProperty("lima_campus", "Not Affiliated")
        }
        if (campusAffiliations.contains(CampusAffiliation.WOOSTER)) {
            analytics?.setUserProperty("wooster_campus", "Affiliated")
        } else {
            analytics?.setUserProperty("wooster_campus", "Not Affiliated")
        }
    }

    /** Identifies the signed-in account to analytics. */
    fun setUserProperties(name: String, accountKey: String) {
        analytics.setUserId(accountKey)
        analytics.setUserProperty("user_name", name)
    }

    fun track(name: AnalyticsEventName, osuScreen: AnalyticsScreen? = null) = logEvent(name, osuScreen)

    fun logEvent(name: AnalyticsEventName, screen: AnalyticsScreen? = null,
                 attrValues: Map<AnalyticsEventParameter, Any?>? = null) {
        val bundle = Bundle()
        screen?.apply{
            bundle.putString(AnalyticsEventParameter.SCREEN.key, screenName)
        }
        attrValues?.apply {
            // Attributes are put after the screen, so a SCREEN entry in attrValues replaces the
            // screen name; a null value is stored as the text "null".
            this.keys.forEach{ key->
                bundle.putString(key.key, get(key).toString())
            }
        }
        // The event is logged even when the bundle is empty, for example track(name) with no
        // screen.
        analytics?.logEvent(name.key, bundle)

    }
}
