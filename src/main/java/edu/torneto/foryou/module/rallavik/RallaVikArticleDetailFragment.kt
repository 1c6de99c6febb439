/*
 * Shows one structured article in a Compose screen and answers its callbacks for links, buttons,
 * nested cells, photos, checklists and sharing. onCreateView takes either navigation args or
 * deep-link extras, chooses an article JSON, an identifier or a bundled asset, and passes them
 * with the ForYouDetailViewModel to RallaVikUtility once the fragment is started.
 * ArticleDetailScreen renders from that view model and calls back into this fragment. Links go
 * through openUrl, which sends the internal scheme to openInternalLink for navigation, calls and
 * texts, and sends other URLs to the browser, mail or dialer. forYouRepository and moshi are
 * lateinit and must be assigned before onCreateView runs or a nested cell is tapped.
 */
package edu.torneto.foryou.module.rallavik

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.cache.ArticleCache
import com.squareup.moshi.Moshi
import app.rallavik.ArticleDetailScreen
import app.rallavik.CampusLocations
import app.rallavik.RallaVikArticleDetailFragmentArgs
import app.rallavik.RallaVikCallbacks
import rallavik.RallaVikFragment
import app.rallavik.RallaVikUtility
import app.rallavik.ToRallaVikFullScreenPhotoFragment
import app.rallavik.ToSelf
import edu.torneto.foryou.module.foryou.ForYouDetailViewModel
import edu.torneto.ohiostatecore.analytics.AnalyticsEventName
import edu.torneto.ohiostatecore.analytics.AnalyticsEventParameter
import edu.torneto.ohiostatecore.analytics.AnalyticsScreen
import edu.torneto.ohiostatecore.rallavik.ArticleComponent
import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles
import edu.torneto.ohiostatecore.rallavik.ArticleHeader
import edu.torneto.ohiostatecore.rallavik.RallaVikArticle
import edu.torneto.ohiostatecore.rallavik.RallaVikArticleJsonAdapter
import edu.torneto.ohiostatecore.rallavik.components.ButtonComponent
import edu.torneto.ohiostatecore.rallavik.components.CellComponent
import edu.torneto.ohiostatecore.rallavik.components.RallaVikSource
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.featureflags.Feature
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.ohiostatecore.model.FragmentArgument
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.wellness.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.osu.ui.TypedItem
import com.app.ui.CallbackObserver
import preferences.FeatureFlagStore
import theme.ThemedContent
import app.contact.ContactHelper
import app.contact.OSUDateFormat
import app.contact.navigateWithDirections
import app.contact.readFromAssets
import app.contact.withWebScheme

open class RallaVikArticleDetailFragment : RallaVikFragment(),
    RallaVikCallbacks {

    override val osuScreen = OSUScreen.FOR_YOU_ARTICLES

    /**
     * Passed as the source to RallaVikUtility when the article is loaded; subclasses can override
     * it to tag a different origin.
     */
    open val rallaVikSource: RallaVikSource = RallaVikSource.FOR_YOU

    /**
     * Read in onCreateView for ORIENTATION articles and handed to the loader as its cache, so it
     * must be set before the view is created.
     */
    lateinit var forYouRepository: ArticleCache

    /**
     * Used to parse the article in onCreateView and to serialise a nested article in addCell;
     * reading it before assignment throws.
     */
    lateinit var moshi: Moshi

    val viewModel: ForYouDetailViewModel by viewModels()

    /** The view model and tracker under the names the crisis screen reads. */
    val detailViewModel: ForYouDetailViewModel get() = viewModel
    val detailTracker get() = analyticsTracker

    /**
     * Set from the arguments in onCreateView and appended to the share text, so it ties the shared
     * link to the article that is open.
     */
    var articleIdentifier: String? = null
    var articleTitle: String? = null

    /**
     * Asset path used only when neither article JSON nor identifier arrives in the arguments;
     * returning null, as here, leaves nothing to load.
     */
    open fun fallbackArticleFile(): String? {
        return null
    }

    override val state: OSUDateFormat
        get() = viewState

    /**
     * Stores the page index the screen reports on the shared view model.
     */
    override fun setPosition(value: Int) {
        viewModel.pageIndex = value
        viewModel.isSignedIn.value = viewModel.isSignedIn.value.not()
    }

    /**
     * Reached from openInternalLink for any link no case matches, including plain web URLs passed
     * from tapButton; the default ignores them.
     */
    open fun handleUnknownUri(uri: String) {
        // No action
    }

    /**
     * Logs the preview event for every link, then opens the link only when it matches the
     * platform's web-URL pattern; anything else is logged and dropped.
     */
    override fun onLinkClick(link: String) {
        analyticsTracker.logEvent(
            AnalyticsEventName.FOR_YOU_PREVIEWED_APP,
            AnalyticsScreen.DISCOVER_ARTICLE_DETAIL,
            null
        )
        val context = requireContext()
        // withWebScheme is applied after the match, so a bare host that passes the pattern still
        // gets a scheme before it is parsed.
        if (Patterns.WEB_URL.matcher(link).matches()) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.withWebScheme())))
        }
    }

    override fun openGoogleMaps(googleMapsURL: String) {
        val context = requireContext()
        if (Patterns.WEB_URL.matcher(googleMapsURL).matches()) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(googleMapsURL.withWebScheme())))
        }
    }

    /**
     * Order matters: the internal-scheme test runs first, so an internal link that contains "@" is
     * still routed internally, and the "@" test runs before "tel:", so a tel link that contains
     * "@" is sent to mail.
     */
    override fun openUrl(url: String) {
        when {
            url.contains("ohiostate-internal") -> openInternalLink(url)
            url.contains("@") ->
                ContactHelper.sendEmail(
                    context = requireContext(),
                    emails = arrayOf(url),
                    analyticsTracker = analyticsTracker,
                    analyticsEventName = AnalyticsEventName.COMPOSED_EMAIL,
                    screen = AnalyticsScreen.FOR_YOU
                )
            url.startsWith("tel:") ->
                ContactHelper.dialFromTelLink(
                    context = requireContext(),
                    telLink = url,
                    analyticsTracker = analyticsTracker,
                    analyticsEventName = AnalyticsEventName.DIALED_PHONE,
                    screen = osuScreen.analyticsScreen
                )
            else -> {
                val context = requireContext()
                // A linked map keeps the insertion order of the single URL parameter passed to the
                // tracker.
                val parameters = linkedMapOf<AnalyticsEventParameter, String>()
                parameters[AnalyticsEventParameter.URL] = url
                analyticsTracker.logEvent(
                    AnalyticsEventName.TAPPED_LINK,
                    AnalyticsScreen.FOR_YOU,
                    parameters
                )
                // The tap is logged before this check, so a URL that fails the pattern is counted
                // but never opened.
                if (Patterns.WEB_URL.matcher(url).matches()) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.withWebScheme())))
                }
            }
        }
    }

    /**
     * Matches whole URLs exactly, so a trailing slash or extra query skips these cases and falls
     * through to the screen-prefix test or handleUnknownUri.
     */
    override fun openInternalLink(url: String) {
        when (url) {
            "ohiostate-internal://feedback" -> {
                navigateToFeedback()
            }
            "ohiostate-internal://close" -> {
                val controller = findNavController()
                // Pops back to the graph's start destination without removing it, which closes
                // every article pushed on top of it.
                controller.popBackStack(controller.graph.startDestinationId, false)
            }
            "ohiostate-internal://dial-911" -> {
                ContactHelper.dial(
                    context = requireContext(),
                    phoneNumber = "911",
                    analyticsTracker = analyticsTracker,
                    analyticsEventName = AnalyticsEventName.DIALED_PHONE,
                    screen = AnalyticsScreen.CRISIS
                )
            }
            "ohiostate-internal://dial-suicide-lifeline" -> {
                // Hands both numbers, the polygon and the preferences to ContactHelper; which
                // number is dialled is decided there, not here.
                ContactHelper.dialGeographicNumber(
                    context = requireContext(),
                    analyticsTracker = analyticsTracker,
                    analyticsEvent = AnalyticsEventName.DIALED_PHONE,
                    analyticsScreen = AnalyticsScreen.CRISIS,
                    franklinCountyPolygon = CampusLocations.locations,
                    fcNumber = "6142215445",
                    nonFcNumber = "8002738255",
                    userPreferences = userPreferencesRepository
                )
            }
            "ohiostate-internal://crisis-text-line" -> {
                val context = requireContext()
                val textIntent = Intent(Intent.ACTION_SENDTO)
                textIntent.data = Uri.parse("smsto:" + "741741")
                // The extra prefills the message body; the event is logged before the send is
                // tried, so it is counted even when no app can handle it.
                textIntent.putExtra("sms_body", "4hope")
                analyticsTracker.logEvent(
                    AnalyticsEventName.DIALED_PHONE,
                    AnalyticsScreen.CRISIS,
                    linkedMapOf()
                )
                // SENDTO may have no handler on the device; the failure is only logged, and the
                // user sees nothing.
                try {
                    context.startActivity(textIntent)
                } catch (e: ActivityNotFoundException) {
                    AppLogger.log(e.message)
                }
            }
            "ohiostate-internal://sexual-assualt-helpline" -> {
                ContactHelper.dialGeographicNumber(
                    context = requireContext(),
                    analyticsTracker = analyticsTracker,
                    analyticsEvent = AnalyticsEventName.DIALED_PHONE,
                    analyticsScreen = AnalyticsScreen.CRISIS,
                    franklinCountyPolygon = CampusLocations.locations,
                    fcNumber = "6142677020",
                    nonFcNumber = "8446446435",
                    userPreferences = userPreferencesRepository
                )
            }
            else -> {
                // Uses contains, not startsWith, so the prefix may appear anywhere, while
                // startOtherScreenFromLink always cuts at the prefix length.
                if (url.contains("ohiostate-internal://screen?screen=")) {
                    startOtherScreenFromLink(url = url)
                } else {
                    handleUnknownUri(url)
                }
            }
        }
    }

    private fun startOtherScreenFromLink(url: String) {
        val urlPrefix = "ohiostate-internal://screen?screen="
        val screenName = url.substring(startIndex = urlPrefix.length, endIndex = url.length)
        val context = requireContext()
        val newIntent = requireContext().packageManager.getLaunchIntentForPackage(context.packageName)
        if (newIntent != null) {
            // NEW_TASK with CLEAR_TASK discards the current task, so this article and its back
            // stack are gone when the launcher activity restarts.
            newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            newIntent.putExtra("screen", screenName)
            startActivity(newIntent)
        }
    }

    open fun navigateToFeedback() {
        navigateWithDirections(findNavController(), ActionOnlyNavDirections(R.id.to_feedback))
    }

    /**
     * Maps each row to an ordinal of ArticleComponentRoles that the screen uses as its row type;
     * for example, a component whose role is not CELL returns its own role ordinal, and any
     * ArticleHeader returns ARTICLE_HEADER.
     */
    override fun getItemIndex(typedItem: TypedItem): Int {
        return when (val storedObject = typedItem.storedObject) {
            is ArticleComponent -> {
                when (storedObject.role) {
                    ArticleComponentRoles.CELL -> {

                        // The layout is uppercased before comparing, so "eventList" matches
                        // EVENTLIST. Other layouts render as a plain cell.
                        when (storedObject.layout.uppercase()) {
                            RallaVikArticle.ArticleLayouts.EVENTLIST.name -> {
                                ArticleComponentRoles.CELL_EVENTLIST.ordinal
                            }
                            RallaVikArticle.ArticleLayouts.HEADER.name -> {
                                ArticleComponentRoles.CELL_HEADER.ordinal
                            }
                            RallaVikArticle.ArticleLayouts.CHECKLIST.name -> {
                                ArticleComponentRoles.CELL_CHECKLIST.ordinal
                            }
                            else -> {
                                ArticleComponentRoles.CELL.ordinal
                            }
                        }
                    }
                    else -> {
                        storedObject.role.ordinal
                    }
                }
            }
            is ArticleHeader -> {
                ArticleComponentRoles.ARTICLE_HEADER.ordinal
            }
            else -> {
                // Unrecognised stored objects match no role and render nothing.
                -1
            }
        }
    }

    /**
     * Despite the name, this only opens the image and caption in the full-screen photo
     * destination.
     */
    override fun saveArticle(imageURL: String, caption: String?) {
        val toFullScreenFragment = ToRallaVikFullScreenPhotoFragment(imageURL, caption)
        navigateWithDirections(findNavController(), toFullScreenFragment)
    }

    /**
     * A nested article with components is serialised back to JSON and opened as a new copy of this
     * screen, which cannot be shared; cells with no or empty components do nothing.
     */
    override fun addCell(cell: CellComponent) {
        try {
            if (cell.detailArticle?.components != null &&
                cell.detailArticle!!.components!!.isNotEmpty()
            ) {
                navigateWithDirections(findNavController(), ToSelf(
                        viewType = AbstractRowType.ARTICLE_DETAIL.ordinal,
                        articleJson = RallaVikArticleJsonAdapter(moshi).toJson(cell.detailArticle),
                        articleIdentifier = null,
                        hideHeading = false,
                        isShareable = false
                    )
                )
            }
        } catch (e: Exception) {
            AppLogger.log(e.message)
        }
    }

    /**
     * Returns false in every case, including after starting a share.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_share_item -> {
                lifecycleScope.launch(Dispatchers.IO) {
                    // The stored base URL is read on the IO dispatcher; when none is stored, the
                    // hardcoded default base is used.
                    val shareableUrl = FeatureFlagStore.preferenceFlow<String>(
                        key = DataStorePreferenceKey.CONTENT_PUBLISHER_SHAREABLE_URL,
                        preferenceManager = userPreferencesRepository
                    ).first() ?: "https://content.example/news/article/"
                    // Building and starting the chooser must happen on the main thread, so it
                    // switches back after the read.
                    withContext(Dispatchers.Main) {
                        val shareIntent = Intent()
                        shareIntent.action = Intent.ACTION_SEND
                        // Text is "View", the title or "Article", a newline, then base URL plus
                        // identifier; with no title and identifier "abc" it reads "View Article",
                        // then the base followed by "abc".
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "View " + (
                            this@RallaVikArticleDetailFragment.articleTitle ?: "Article"
                            ) + '\n' + shareableUrl + this@RallaVikArticleDetailFragment.articleIdentifier)
                        shareIntent.type = "text/plain"
                        val chooserIntent = Intent.createChooser(shareIntent, null)
                        startActivity(chooserIntent)
                    }
                }
            }
        }
        return false
    }

    /**
     * The menu always contains the share item; its state is driven by the view model's bookmarked
     * live data through CallbackObserver.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_share, menu)
        try {
            val item = menu.findItem(R.id.menu_share_item)
            viewModel.bookmarked.observe(viewLifecycleOwner, CallbackObserver(item))
        } catch (e: Exception) {
            AppLogger.log(e.message)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        configureToolbar()
        // The flag check runs off the main thread; the share menu is only switched on, never
        // hidden, here.
        lifecycleScope.launch(Dispatchers.IO) {
            if (featureFlagManager.isEnabled(Feature.CONTENT_PUBLISHER_SHARE)) {
                setShareMenuVisible(true)
            }
        }

        // With no arguments none of the loading runs, and the screen renders whatever the view
        // model already holds.
        arguments?.let { incomingArguments ->
            val viewType: Int
            var articleJson: String?
            val hideHeading: Boolean
            val deepLink = incomingArguments.getString(FragmentArgument.DEEP_LINK.name)
            // A blank or missing deep link means normal navigation, whose Safe Args bundle
            // supplies all five values; otherwise only the identifier and shareable flag come from
            // the raw bundle.
            val isShareable = if (deepLink.isNullOrBlank()) {
                val args = RallaVikArticleDetailFragmentArgs.fromBundle(
                    incomingArguments
                )
                viewType = args.viewType
                articleJson = args.articleJson
                articleIdentifier = args.articleIdentifier
                hideHeading = args.hideHeading
                args.isShareable
            } else {
                // If article is from a deep link, we don't know the type.
                viewType = -1
                articleJson = null
                articleIdentifier = incomingArguments.getString(
                    FragmentArgument.CONTENT_PUBLISHER_ARTICLE_IDENTIFIER.name
                )
                hideHeading = false
                incomingArguments.getBoolean(
                    FragmentArgument.CONTENT_PUBLISHER_ARTICLE_IS_SHAREABLE.name
                )
            }
            // The shareable flag is stored in bookmarkedFlow, which the view model exposes to the
            // screen.
            viewModel.bookmarkedFlow.value = isShareable
            // For ORIENTATION rows the cached article is placed in the view model before the
            // asynchronous load starts.
            if (viewType == AbstractRowType.ORIENTATION.ordinal) {
                viewModel.articleFlow.value = forYouRepository.article
            }
            // Example: a plain navigation with both values null and an overriding
            // fallbackArticleFile loads that asset; if the context is already gone, articleJson
            // stays null.
            if (articleJson == null && articleIdentifier == null && fallbackArticleFile() != null) {
                articleJson = context?.let {
                    it.readFromAssets(fallbackArticleFile()!!)
                }
            }

            // Loading waits for STARTED so requireContext and the view model are ready;
            // hideHeading is passed as showsSaved.
            lifecycleScope.launchWhenStarted {
                RallaVikUtility.setArticleUpFromFile(
                    articleJson = articleJson,
                    articleIdentifier = articleIdentifier,
                    showsSaved = hideHeading,
                    model = viewModel,
                    moshi = moshi,
                    analyticsTracker = analyticsTracker,
                    screen = osuScreen.analyticsScreen,
                    articleCache = forYouRepository,
                    source = rallaVikSource,
                    context = requireContext()
                )
            }
        }
        // The fragment itself observes the title through CallbackObserver.
        viewModel.title.observe(viewLifecycleOwner, CallbackObserver(this))
        // The view is built in code rather than inflated; the screen gets this fragment as its
        // callbacks.
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            ThemedContent {
                ArticleDetailScreen(viewModel, alertsViewModel, this@RallaVikArticleDetailFragment)
            }
        }
        return composeView
    }

    /**
     * Only the first addition's URL is used and it goes straight to openInternalLink, so an
     * ordinary web URL here reaches handleUnknownUri.
     */
    override fun tapButton(button: ButtonComponent) {
        lifecycleScope.launchWhenStarted {
            if (!button.additions.isNullOrEmpty()) {
                openInternalLink(button.additions!![0].URL!!)
            }
        }
    }

    /**
     * The preference key is the fixed prefix plus the identifier, so "step1" is stored as
     * "CONTENT-PUBLISHER-CHECKLIST-step1"; the write runs on the IO dispatcher after the event is
     * logged.
     */
    override fun checkCellChecklist(identifier: String, isChecked: Boolean) {
        analyticsTracker.logEvent(
            AnalyticsEventName.FOR_YOU_TOGGLED_CHECKLIST,
            AnalyticsScreen.DISCOVER_ARTICLE_DETAIL,
            null
        )
        lifecycleScope.launch(Dispatchers.IO) {
            userPreferencesRepository.putPreference(
                booleanPreferencesKey("CONTENT-PUBLISHER-CHECKLIST-" + identifier),
                isChecked
            )
        }
    }

    /**
     * Reports every identifier as not cached.
     */
    override fun isArticleCached(identifier: String): Boolean {
        return false
    }

    /**
     * Opens a fresh copy of this screen by identifier with view type 0 and sharing on, so the
     * article is fetched again by identifier rather than from JSON.
     */
    override fun showError(identifier: String) {
        navigateWithDirections(findNavController(), ToSelf(
                viewType = 0,
                articleJson = null,
                articleIdentifier = identifier,
                hideHeading = false,
                isShareable = true
            )
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
