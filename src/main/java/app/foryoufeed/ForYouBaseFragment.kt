package app.foryoufeed

import activity.OhioStateCoreActivity
import android.view.MenuItem
import app.osu.ui.AppUserState
import app.rallavik.RallaVikBaseFragment

/**
 * Base of the For You feed: the signed-in user, the toolbar and the menu's progress item.
 */
abstract class ForYouBaseFragment : RallaVikBaseFragment() {

    var actionProgressItem: MenuItem? = null

    fun authManager(): AppUserState = user

    fun AppUserState.isSignedIn(): Boolean = isLoggedIn()

    fun initToolbar() {
        (activity as OhioStateCoreActivity?)?.setupToolbar(null)
    }
}
