/*
 * Extensions that accept the markdown screen's argument names and forward them to AnalyticsTracker
 * and ContactHelper. The ContactHelper ones pass analyticsParameters as null, so the calls they
 * make carry no extra parameters.
 */
package edu.torneto.developer.markdown

import android.content.Context
import app.analytics.AnalyticsTracker
import app.contact.ContactHelper
import edu.torneto.ohiostatecore.analytics.AnalyticsEventName
import edu.torneto.ohiostatecore.analytics.AnalyticsEventParameter
import edu.torneto.ohiostatecore.analytics.AnalyticsScreen

/**
 * The tracker and ContactHelper calls in the form the markdown screen makes them: the screen is
 * named eventTextScreen and the event's parameters params.
 */
fun AnalyticsTracker.logEvent(
    name: AnalyticsEventName,
    eventTextScreen: AnalyticsScreen?,
    params: Map<AnalyticsEventParameter, Any?>?
) = logEvent(name, eventTextScreen, params)

/**
 * The sixth argument, analyticsParameters = null, is what sends this call to the full
 * ContactHelper method instead of back to this five-argument extension.
 */
fun ContactHelper.sendEmail(
    context: Context,
    targetEmails: Array<String>,
    analyticsTracker: AnalyticsTracker,
    analyticsEvent: AnalyticsEventName,
    eventTextScreen: AnalyticsScreen
) = sendEmail(context, targetEmails, analyticsTracker, analyticsEvent, eventTextScreen, analyticsParameters = null)

fun ContactHelper.dialFromTelLink(
    context: Context,
    theNumberToCall: String,
    analyticsTracker: AnalyticsTracker,
    analyticsEvent: AnalyticsEventName,
    eventTextScreen: AnalyticsScreen
) = dialFromTelLink(context, theNumberToCall, analyticsTracker, analyticsEvent, eventTextScreen, analyticsParameters = null)
