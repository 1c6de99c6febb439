/*
 * Chooses one of two phone numbers by testing whether the user's stored location lies inside a
 * polygon, then opens the dialer with it and logs an analytics event. The location is read from
 * the preferences repository on the IO dispatcher. The polygon's Coordinates become LatLng
 * vertices, and a ray-casting test over rhumb-line edges returns the inside or outside number. The
 * dial step mirrors ContactHelper.startDialer. It shows Toast and calls startActivity after
 * withContext has resumed on the caller's dispatcher, which is Main when launched from
 * ContactHelper.dialGeographicNumber.
 */
package app.contact

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.telephony.TelephonyManager
import android.widget.Toast
import com.google.android.gms.maps.model.LatLng
import edu.torneto.ohiostatecore.analytics.AnalyticsEventName
import edu.torneto.ohiostatecore.analytics.AnalyticsEventParameter
import edu.torneto.ohiostatecore.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.osu.ui.Coordinates
import preferences.UserPreferencesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pole latitude in radians; edges touching either pole are never counted as crossings.
 */
private const val PI2 = kotlin.math.PI / 2

/** Wraps n into [min, max), as the maps utilities' MathUtil.wrap does. */
private fun wrap(n: Double, min: Double, max: Double): Double =
    if (n >= min && n < max) n else ((n - min) % (max - min) + (max - min)) % (max - min) + min

/** The Mercator y of a latitude in radians, as MathUtil.mercator. */
private fun mercator(lat: Double): Double = kotlin.math.ln(kotlin.math.tan(lat * 0.5 + kotlin.math.PI / 4))

class GeographicNumberDialer {

    /**
     * @param [context] Context
     * @param [analyticsTracker] AnalyticsTracker
     * @param [analyticsEventName] AnalyticsEventName
     * @param [analyticsScreenName] AnalyticsScreen
     * @param [analyticsParameters] Map&lt;AnalyticsEventParameter, Any&gt;?
     * @param [locationPreferenceLoader] UserPreferencesRepository
     * @param [polygonPath] List&lt;Coordinates&gt;
     * @param [resultIfInsidePolygon] String
     * @param [resultIfOutsidePolygon] String
     */
    suspend fun callGeographicNumber(
            context: Context,
            analyticsTracker: AnalyticsTracker,
            analyticsEventName: AnalyticsEventName,
            analyticsScreenName: AnalyticsScreen,
            logTelLink: Boolean,
            analyticsParameters: Map<AnalyticsEventParameter, Any?>?,
            locationPreferenceLoader: UserPreferencesRepository,
            polygonPath: List<Coordinates>,
            resultIfInsidePolygon: String,
            resultIfOutsidePolygon: String) {
        // The block's value is the chosen number string; execution returns to the caller's
        // dispatcher afterwards for the dialer step.
        val userLocationPolygonTest = withContext(Dispatchers.IO) {

            val location: Location = withContext(Dispatchers.IO) {
                locationPreferenceLoader.getLocation()
            }
            val polygonPoints = polygonPath.map {
                LatLng(it.latitude, it.longitude)
            }
            // Ray-casting test along rhumb lines: an odd number of edge crossings means inside.
            fun isUserLocationWithinRegionBoundary(
                    userLoc: LatLng, polygonVertices: List<LatLng>): Boolean {

                val n = polygonVertices.size
                // An empty polygon counts as outside, so the outside number is dialed.
                if (n == 0) return false

                var res = false
                val lat = Math.toRadians(userLoc.latitude)
                val lon = Math.toRadians(userLoc.longitude)
                // Starting from the last vertex makes the first edge tested the closing edge from
                // the last vertex back to the first.
                var lat2 = Math.toRadians(polygonVertices[n - 1].latitude)
                var lon2 = Math.toRadians(polygonVertices[n - 1].longitude)

                // Each step tests the edge from (lat2, lon2) to v. Offsets are wrapped into [-π,
                // π) so edges across the antimeridian work, e.g. an offset of 4.0 rad becomes 4.0
                // − 2π ≈ −2.283.
                polygonVertices.forEach { v ->
                    val dLon1 = wrap((lon - lon2), -kotlin.math.PI, kotlin.math.PI)

                    // user site same as vertex
                    if (lat == lat2 && dLon1 == 0.0) return true

                    val lat3 = Math.toRadians(v.latitude)
                    val lon3 = Math.toRadians(v.longitude)

                    // Signed longitude span of the edge, measured from its start vertex.
                    val dLon3 = wrap((lon3 - lon2), -kotlin.math.PI, kotlin.math.PI)

                    // An edge can only count when the point's offset lies in the half-open span, 0
                    // ≤ dLon1 < dLon3 or dLon3 ≤ dLon1 < 0. The half-open span keeps a shared
                    // vertex from being counted twice.
                    val intersection =
                            if (dLon1 >= 0.0 && dLon1 >= dLon3 || dLon1 < 0.0 && dLon1 < dLon3
                                    || lat <= -PI2 || lat2 <= -PI2
                                    || lat3 <= -PI2 || lat2 >= PI2
                                    || lat3 >= PI2 || dLon3 <= -kotlin.math.PI) false
                            else {
                                // Straight-line latitude of the edge at the point's longitude. For
                                // example, lat2=0, lat3=0.2, dLon3=0.4 and dLon1=0.1 give lnx=0.02
                                // and linearLat=0.05.
                                val lnx = lat2 * (dLon3 - dLon1) + lat3 * dLon1
                                val linearLat = lnx / dLon3
                                // In the north a rhumb line never lies below linearLat, so a point
                                // under it is south of the edge. In the south the line never lies
                                // above it, so a point at or over it is north of the edge.
                                // Otherwise the exact test compares Mercator y, where rhumb lines
                                // are straight.
                                if (lat2 >= 0.0 && lat3 >= 0.0 && lat < linearLat) false
                                else if (lat2 <= 0.0 && lat3 <= 0.0 && lat >= linearLat || lat >= PI2) true
                                else mercator(lat) >=
                                        (mercator(lat3) * dLon1 + mercator(lat2) * (dLon3 - dLon1)) / dLon3
                            }

                    // A crossing is counted when the point is at or north of the edge, like a ray
                    // cast southward; each crossing flips inside and outside.
                    if (intersection) res = !res
                    // The current vertex becomes the start of the next edge.
                    lat2 = lat3
                    lon2 = lon3
                }
                return res
            }

            val isInsideOfPolygon = isUserLocationWithinRegionBoundary(
                    LatLng(location.latitude, location.longitude), polygonPoints)
            if (isInsideOfPolygon) resultIfInsidePolygon else resultIfOutsidePolygon
        }
        // Both candidate strings are given without a prefix, e.g. "123" becomes "tel:123".
        val theGeographicNumber = "tel:$userLocationPolygonTest"

        fun openDialer(theNumberToCall: String) {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse(theNumberToCall)
            }
            // A null telephony service skips the toast, the event and the dialer.
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            telephonyManager?.let {
                if (it.phoneType == TelephonyManager.PHONE_TYPE_NONE) {
                    Toast.makeText(
                            context, "Your device does not have the ability to make calls.", Toast.LENGTH_SHORT).show()
                } else {
                    val params = analyticsParameters?.toMutableMap() ?: mutableMapOf()
                    // The logged number includes the "tel:" prefix.
                    if (logTelLink) params[AnalyticsEventParameter.PHONE_NUMBER] = theNumberToCall
                    analyticsTracker.logEvent(
                            analyticsEventName, analyticsScreenName, params)
                    context.startActivity(intent)
                }
            }
        }

        openDialer(theGeographicNumber)
    }

}
