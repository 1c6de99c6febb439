/*
 * Renders a fixed Markdown sample with commonmark inside a Compose screen. Every link tapped in it
 * goes through openUri, because the fragment is provided as LocalUriHandler. onCreateView parses
 * the text, then composes four parts: a button labelled with a switch's state, the rendered
 * document, a privacy and terms block, and the switch itself. The terms block's callbacks also end
 * in openUri or a contact helper. openUri picks a branch from the URI's form, tested in order: the
 * internal marker, then any '@', then a 'tel:' prefix, then everything else, which opens only when
 * it matches the web URL pattern.
 */
package edu.torneto.developer.markdown

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import app.alerts2.ThemedContent
import app.contact.ContactHelper
import app.contact.withWebScheme
import composefragment.BaseComposeFragment
import edu.torneto.ohiostatecore.analytics.AnalyticsEventName
import edu.torneto.ohiostatecore.analytics.AnalyticsEventParameter
import edu.torneto.ohiostatecore.analytics.AnalyticsScreen
import edu.torneto.ohiostatecore.model.OSUScreen
import org.commonmark.node.Document
import org.commonmark.parser.Parser
import java.util.LinkedHashMap

/**
 * MarkdownTestFragment is responsible for testing and previewing markdown rendering.
 * It provides a way to view how markdown content is displayed.
 *
 * This fragment is only intended for developer use
 */

class MarkdownTestFragment : BaseComposeFragment(), UriHandler {


    override val screen: OSUScreen = OSUScreen.NOT_USED


    /**
     * Called by Compose link handling for each tapped link, and directly by the terms callback.
     * Branches are tested in order, so a URI containing both the internal marker and '@' takes the
     * first one. For example, 'tel:555' has neither and reaches the dial branch.
     */
    override fun openUri(uri: String) {

        // This is a substring test, so the marker may appear anywhere in the URI, not only as its
        // scheme.
        if (uri.contains("ohiostate-internal")) {

            // Only one exact internal URI is handled. Any other URI containing the marker matches
            // no case and does nothing, and it never reaches the later branches.
            when (uri) {

                "ohiostate-internal://crisis-text-line" -> {

                    val context = requireContext()
                    val analyticsTracker = getAnalyticsTracker()

                    val crisisTextLineNumber = "741741"

                    val sendIntent = Intent(Intent.ACTION_SENDTO)
                    // The smsto: scheme limits handlers to messaging apps, and the sms_body extra
                    // pre-fills the message text.
                    sendIntent.data = Uri.parse("smsto:$crisisTextLineNumber")
                    sendIntent.putExtra("sms_body", "4hope")

                    // The event is logged before launching, so it is recorded even when no
                    // messaging app exists.
                    analyticsTracker.logEvent(
                        AnalyticsEventName.DIALED_PHONE,
                        eventTextScreen = AnalyticsScreen.CRISIS,
                        params = LinkedHashMap()
                    )

                    // With no messaging app installed, startActivity throws
                    // ActivityNotFoundException. It is caught and ignored, so the tap simply has
                    // no effect.
                    try {
                        context.startActivity(sendIntent)
                    } catch (e: ActivityNotFoundException) {
                        // No messaging app is available to handle the intent.
                    }

                }
            }


        } else if (uri.contains("@")) {

            // The whole URI string is passed as the single recipient. Because '@' is tested before
            // 'tel:' and web links, any URI containing '@' anywhere lands here.
            ContactHelper.sendEmail(
                requireContext(),
                arrayOf(uri),
                getAnalyticsTracker(),
                AnalyticsEventName.COMPOSED_EMAIL,
                eventTextScreen = AnalyticsScreen.FOR_YOU
            )

        } else if (uri.startsWith("tel:")) {


            // Unlike the other branches, this one logs under the fragment's own screen analytics
            // value rather than a fixed screen.
            ContactHelper.dialFromTelLink(
                requireContext(),
                uri,
                getAnalyticsTracker(),
                AnalyticsEventName.DIALED_PHONE,
                eventTextScreen = screen.analyticsScreen
            )

        } else {

            val context = requireContext()
            val analyticsTracker = getAnalyticsTracker()

            // Logged for every URI reaching this branch, including ones the web pattern below then
            // rejects.
            analyticsTracker.logEvent(
                AnalyticsEventName.TAPPED_LINK, eventTextScreen = AnalyticsScreen.FOR_YOU,
                params = mutableMapOf(AnalyticsEventParameter.URL to uri)
            )

            // Patterns.WEB_URL must match the entire string, so anything else, such as an unknown
            // custom scheme, opens nothing.
            if (Patterns.WEB_URL.matcher(uri).matches()) {

                // withWebScheme is applied before parsing, so the VIEW intent receives the
                // adjusted string.
                val viewIntent =
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(uri.withWebScheme())
                    )

                context.startActivity(viewIntent)
            }

        }
    }

    @Suppress("AssignedValueIsNeverRead")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {


        // A default commonmark parser with no extensions, so only core syntax such as lists, links
        // and autolinks becomes nodes.
        val parser = Parser.builder().build()

        // parse is declared to return a Node, and the cast relies on the root being a Document.
        // The sample contains an internal-marker link, an autolinked email address and web links,
        // so tapping can reach every openUri branch except 'tel:'.
        val document = parser.parse("If you or someone you know experiences sexual misconduct, you have options.\n" +
            "\n" +
            "Title IX in the Office of Institutional Equity is a non-confidential resource that can help by connecting you with support resources, offering interim measures (i.e. academic support, no-contact directives, and campus housing relocation), and explaining your rights and options.\n" +
            "\n" +
            "- Call 555-555-0100 or email <titleix@campus.example> to connect with a Civil Rights Intake Coordinator in the Office of Institutional Equity.\n" +
            "- Visit the [Title IX website](ohiostate-internal://crisis-text-line) to learn more or access the [online reporting form](https://reporting.example/reportingform.php?layout_id=31).\n" +
            "\n" +
            "If you have experienced sexual assault, relationship violence or stalking, consider the following:\n" +
            "\n" +
            "- Go to a safe place or call 911.\n" +
            "- Call someone you trust.\n" +
            "- Go to an emergency department for a free sexual assault exam.\n" +
            "\n" +
            "Not sure if you want to report? The Sexual Assault Response Network of Central Ohio (SARNCO) provides confidential support for survivors of sexual violence.\n" +
            "\n" +
            "- Call the 24/7 Confidential Sexual Violence Helpline at 614-267-7020. Contact SARNCO\u2019s on-campus advocates between 9 a.m. and 5:30 p.m. Monday through Friday either by calling 614-688-2518 or visiting the Columbus campus office at 33. W. 11th Avenue, Room 202.\n" +
            "\n" +
            "Being a victim of sexual misconduct is never the fault of the victim.\n" +
            "\n" +
            "If you see or hear something you know is wrong, be an upstander and do something. The goal is to prevent sexual misconduct, including harassment, assault and relationship violence. You can look out for your fellow Buckeyes and be an upstander in the following ways:\n" +
            "\n" +
            "1. Direct: Confront the situation by asking the person to stop or saying, \u201cHey, that\u2019s not cool.\u201d\n" +
            "2. Distract: Redirect the attention of those involved so the situation stops. You could change the conversation or start an activity that would divert a person\u2019s attention.\n" +
            "3. Delegate: Ask someone else to help to stop the situation. That could mean asking a person nearby, a friend, a staff member or calling 9-1-1 in an emergency.\n" +
            "\n" +
            "Learn how to be an upstander, [complete your \"U Got This!\" training](https://titleix.campus.example/navigation/prevention/training.html) today."
        ) as Document


        // A new ComposeView is built on each onCreateView, and its composition captures the
        // document parsed above.
        return ComposeView(requireContext()).apply {
            setContent {
                // Destructuring the MutableState yields the current value and a setter. remember
                // keeps the value across recompositions, but it resets to true whenever the view
                // is recreated.
                val (checked, setChecked) = remember { mutableStateOf(true) }
                ThemedContent {

                    val visibility = checked
                    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                        // A fresh MarkdownRendererOptions is created each time this Surface
                        // content recomposes.
                        val options = MarkdownRendererOptions()
                        @Suppress("AssignedValueIsNeverRead")
                        Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally) {

                            // The click handler does nothing; the label only mirrors the switch,
                            // reading 'Value: true' at first.
                            OhioStatePrimaryButton(onClick = {}, text = "Value: ${visibility}", isLoading = false)
                            // Providing the fragment as LocalUriHandler makes link taps inside
                            // RenderDocument call openUri instead of the default handler.
                            CompositionLocalProvider(
                                LocalUriHandler provides this@MarkdownTestFragment
                            ) {

                                RenderDocument(document, options)
                            }

                            CompositionLocalProvider(
                                LocalUriHandler provides this@MarkdownTestFragment
                            ) {

                                // The block reports each link row through addLink, which maps the
                                // link kind to an action.
                                OhioStatePrivacyPolicyTermsOfUseBlock(object : IAddLinksAsFragment {
                                    override fun addLink(title: String, link: PrivacyPolicyRow.PrivacyPolicyLink) {
                                        when (link) {
                                            PrivacyPolicyRow.PrivacyPolicyLink.Url -> {
                                                // The Url kind always opens AppUrls.TERMS through
                                                // openUri, whatever title was passed.
                                                this@MarkdownTestFragment.openUri(AppUrls.TERMS)
                                            }
                                            PrivacyPolicyRow.PrivacyPolicyLink.Internal -> {
                                                // The Internal kind throws IllegalStateException, so
                                                // this block must never be given such a link here.
                                                throw IllegalStateException("Not possible")
                                            }
                                            // The Contact kind skips openUri and goes straight to
                                            // the contact helper with the fragment's context.
                                            PrivacyPolicyRow.PrivacyPolicyLink.Contact -> ContactHelper.contactSupport(requireContext())
                                        }
                                    }
                                })
                            }

                            Row(modifier = Modifier.padding(8.dp)) {
                                Switch(
                                    checked = checked, onCheckedChange = setChecked,
                                    modifier = Modifier.pointerInput(checked) {

                                        // A double tap inverts the state, while the Switch's own
                                        // onCheckedChange handles single taps.
                                        detectTapGestures(onDoubleTap = {
                                            setChecked(!checked)
                                        })
                                    }
                                )
                                // Fixed label beside the switch; the padding gives 4dp
                                // horizontally and 20dp vertically.
                                Text(
                                    text = "Enabled",
                                    modifier = Modifier.padding(4.dp, 20.dp)
                                )
                            }

                        }
                    }
                }
            }
        }

    }

}
