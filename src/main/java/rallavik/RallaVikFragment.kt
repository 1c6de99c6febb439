package rallavik

import activity.OhioStateCoreActivity
import app.contact.OSUDateFormat
import app.rallavik.RallaVikBaseFragment
import edu.torneto.ohiostatecore.model.OSUScreen
import preferences.UserPreferencesRepository

/**
 * Base of the article detail screens: the toolbar, the share menu and the date format the article
 * rows are drawn with.
 */
abstract class RallaVikFragment : RallaVikBaseFragment() {

    abstract override val osuScreen: OSUScreen

    override fun getAnalyticsScreen(): OSUScreen = osuScreen

    val userPreferences: UserPreferencesRepository
        get() = userPreferencesRepository

    val viewState: OSUDateFormat
        get() = osuDateFormat

    fun configureToolbar() {
        (activity as OhioStateCoreActivity?)?.setupToolbar(null)
    }

    /** May be called off the main thread; the menu is changed on it. */
    fun setShareMenuVisible(visible: Boolean) {
        activity?.runOnUiThread { setHasOptionsMenu(visible) }
    }

    abstract fun openInternalLink(url: String)
}
