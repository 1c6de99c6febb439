package app.alumni.auth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import edu.torneto.ohiostatecore.authentication.AlumniAuthUsernameFragment
import edu.torneto.ohiostatecore.authentication.AuthenticationArgs
import edu.torneto.ohiostatecore.authentication.LoginDomain
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.model.DemoUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import preferences.FeatureFlagStore

/**
 * Dotted usernames go to the state route and clear the stored domain; all others go to the alumni
 * route with a domain stored. Navigation runs only after the preference call returns.
 */
suspend fun AlumniUsernameRouteCoroutine(
    username: String,
    alumniFragment: AlumniAuthUsernameFragment,
    alumniDestinationID: Int,
    stateDestinationID: Int
) {
    // Stays the state destination unless the dotless branch overrides it.
    var destinationID = stateDestinationID
    if (username.contains(".")) {
        // Assume user provided fully qualified
        // name (such as state account), clear
        // the login domain flag and route to
        // state authentication options
        FeatureFlagStore.clearLoginDomain(
            DataStorePreferenceKey.LOGIN_DOMAIN,
            alumniFragment.userPreferencesRepository
        )
    } else {
        // Demo users log in against the Ohio State
        // domain, everyone else against alumni; store
        // the login domain and route to alumni
        // authentication options
        destinationID = alumniDestinationID
        // Exact, case-sensitive match against every DemoUser username.
        val isDemoUser = DemoUser.values().any { it.username == username }
        // The ordinal is stored, so reordering LoginDomain entries changes what saved values mean.
        val loginDomain = if (isDemoUser) LoginDomain.OHIO_STATE.ordinal else LoginDomain.ALUMNI.ordinal
        FeatureFlagStore.setLoginDomain(
            DataStorePreferenceKey.LOGIN_DOMAIN,
            alumniFragment.userPreferencesRepository,
            loginDomain
        )
    }

    // Navigate to the appropriate destination
    // based on the previous result
    withContext(Dispatchers.Main) {
        // Navigation must happen on the main thread.
        alumniFragment.findNavController()
            .navigate(destinationID, Bundle().apply {
                // The destination reads the username under the USERNAME entry's name.
                putString(AuthenticationArgs.USERNAME.name, username)
            })
    }
}

/**
 * The block that UsernameClickListener launches; the trailing argument is the unused continuation slot of that
 * call.
 */
class AlumniUsernameRouteCoroutine(
    private val username: String,
    private val fragment: AlumniAuthUsernameFragment,
    private val alumniDestinationID: Int,
    private val stateDestinationID: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AlumniUsernameRouteCoroutine(username, fragment, alumniDestinationID, stateDestinationID)
}
