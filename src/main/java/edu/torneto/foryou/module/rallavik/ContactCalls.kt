/*
 * Five-argument forms of ContactHelper's email, tel-link and dial calls. Each forwards its
 * arguments in order and passes analyticsParameters as null.
 */
package edu.torneto.foryou.module.rallavik

import android.content.Context
import app.analytics.AnalyticsTracker
import app.contact.ContactHelper
import edu.torneto.ohiostatecore.analytics.AnalyticsEventName
import edu.torneto.ohiostatecore.analytics.AnalyticsScreen

/**
 * The ContactHelper calls in the form the article screen makes them, without extra parameters.
 */
fun ContactHelper.sendEmail(
    context: Context,
    emails: Array<String>,
    analyticsTracker: AnalyticsTracker,
    analyticsEventName: AnalyticsEventName,
    screen: AnalyticsScreen
) = sendEmail(context, emails, analyticsTracker, analyticsEventName, screen, analyticsParameters = null)

/**
 * As with sendEmail above, only the named null analyticsParameters separates this call from the
 * extension's own signature.
 */
fun ContactHelper.dialFromTelLink(
    context: Context,
    telLink: String,
    analyticsTracker: AnalyticsTracker,
    analyticsEventName: AnalyticsEventName,
    screen: AnalyticsScreen
) = dialFromTelLink(context, telLink, analyticsTracker, analyticsEventName, screen, analyticsParameters = null)

/**
 * dial takes a plain phoneNumber where dialFromTelLink takes a telLink; both forward their
 * arguments the same way.
 */
fun ContactHelper.dial(
    context: Context,
    phoneNumber: String,
    analyticsTracker: AnalyticsTracker,
    analyticsEventName: AnalyticsEventName,
    screen: AnalyticsScreen
) = dial(context, phoneNumber, analyticsTracker, analyticsEventName, screen, analyticsParameters = null)
