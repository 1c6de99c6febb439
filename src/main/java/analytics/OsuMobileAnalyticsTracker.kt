package analytics

import android.content.Context
import app.analytics.AnalyticsTracker

/** AnalyticsTracker under the name the DI component builds it by. */
class OsuMobileAnalyticsTracker(context: Context) : AnalyticsTracker(context)
