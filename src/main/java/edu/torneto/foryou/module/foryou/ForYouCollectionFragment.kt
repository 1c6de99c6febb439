/*
 * Shows the For You feed as Compose content and manages a toolbar item that signs the user in or
 * out. onCreateView turns on the options menu, sets the title, registers a receiver for
 * navigation-update broadcasts and starts the view model loading. onCreateOptionsMenu inflates the
 * menu and labels the item from the current auth state. The receiver and the menu handler share
 * signInMenuItem, which onDestroyView clears. Article and link clicks coming from the Compose
 * content either navigate to article detail or open the URL with an external ACTION_VIEW intent.
 */
package edu.torneto.foryou.module.foryou

import android.content.BroadcastReceiver
import android.content.Context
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
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.ui.list.ActionsHandler
import app.alerts2.ThemedContent
import app.contact.navigateSafely
import app.contact.navigateWithDirections
import app.contact.withWebScheme
import app.wellness.condensed.ToArticleDetailAction
import app.foryoufeed.ForYouBaseFragment
import app.foryoufeed.ForYouCallbacks
import com.app.ui.DialogButtonListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.ohiostatecore.utility.OhioStateBroadcast
import edu.torneto.wellness.R

/**
 * This [Fragment] shows the "For You" collection together with its sign in/out menu.
 */
open class ForYouCollectionFragment : ForYouBaseFragment(), ForYouCallbacks, ActionsHandler {

    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Assigned only when the should_show_for_you_sign_in resource is true; otherwise it stays null
     * and the safe calls in the broadcast receiver do nothing.
     */
    private var signInMenuItem: MenuItem? = null

    private val screen = OSUScreen.FOR_YOU
    override fun getAnalyticsScreen(): OSUScreen = screen

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Add the custom toolbar menu for this fragment
        inflater.inflate(R.menu.sign_in_menu, menu)
        
        // Show Sign In only if the feature flag enables it
        if (resources.getBoolean(R.bool.should_show_for_you_sign_in)) {
            signInMenuItem = menu.findItem(R.id.menu_login)
            signInMenuItem?.isVisible  = true

            // The label reflects the sign-in state when the menu is inflated; the
            // navigation-update receiver rewrites it later if the state changes.
            signInMenuItem?.title = if (authManager().isSignedIn()) "Sign Out" else "Sign In"
        }

        // Fetched whether or not sign-in is shown; the !! and the cast require the menu resource
        // to hold miActionProgress with a ProgressBar action view, or this line throws.
        actionProgressItem = menu.findItem(R.id.miActionProgress)
        (actionProgressItem!!.actionView as ProgressBar).isIndeterminate = true
    }

    /**
     * setHasOptionsMenu must be called here, or onCreateOptionsMenu and onOptionsItemSelected are
     * never invoked for this fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Make sure options menu is enabled
        setHasOptionsMenu(true)

        // Initialize toolbar
        initToolbar()
        setTitle(requireContext().getString(R.string.title_foryou))

        // On navigation updates refresh the signed in/out menu title and reload the data
        registerReceiver(OhioStateBroadcast.NAVIGATION_UPDATE.name, persistent = true, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A navigation update can follow a sign-in or sign-out, so the label is recomputed
                // and the feed reloaded to match the new state.
                signInMenuItem?.title = if (authManager().isSignedIn()) "Sign Out" else "Sign In"
                viewModel.startLoadingData()
            }
        })

        // Initial load; later reloads come only from the broadcast receiver above.
        viewModel.startLoadingData()

        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContent {
                    // The fragment itself is handed to the Compose content, which reaches
                    // onArticleClicked and onLinkClicked through it.
                    ForYouCollectionContent(this@ForYouCollectionFragment)()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the menu item reference so a later broadcast updates no stale item.
        signInMenuItem = null
    }

    /**
     * Scoped to this fragment and created lazily on first access, which is the startLoadingData
     * call in onCreateView.
     */
    val viewModel: ForYouViewModel by viewModels()

    /**
     * Returns true only for menu_login; any other item returns false and is left to other
     * handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_login -> {
                // Signed in means ask before signing out: OK is handled by DialogButtonListener
                // wrapping this fragment, and Cancel has a null listener so it only dismisses.
                // Signed out opens the sign_in_dialog destination with an empty bundle.
                if (authManager().isSignedIn()) {
                    val confirmDialogBuilder = MaterialAlertDialogBuilder(requireContext())
                        .setMessage("Are you sure you would like to sign out?")
                        .setPositiveButton(android.R.string.ok, DialogButtonListener(this))
                        .setNegativeButton(android.R.string.cancel, null)
                    confirmDialogBuilder.show()
                } else {
                    findNavController().navigateSafely(R.id.sign_in_dialog, Bundle())
                }

                return true
            }
        }

        return false
    }

    override fun onArticleClicked(articleLink: String?) {
        navigateWithDirections(NavHostFragment.findNavController(this), ToArticleDetailAction(0, null, articleLink, false, true)
        )
    }

    override fun onLinkClicked(websiteURL: String) {
        val context = requireContext()
        // Only strings matching Patterns.WEB_URL start an activity; anything else is ignored
        // without feedback. The URL goes through withWebScheme before parsing.
        if (Patterns.WEB_URL.matcher(websiteURL).matches()) {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(websiteURL.withWebScheme())
            context.startActivity(i)
        }
    }

}
