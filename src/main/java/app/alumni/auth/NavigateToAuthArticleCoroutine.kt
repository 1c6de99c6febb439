/*
 * Reads the stored alumni auth article route from preferences and, when one is set, navigates the
 * fragment's activity to it on the main thread. NavigateToAuthArticleCoroutine wraps this call as
 * a suspend block that takes a CoroutineScope.
 */
package app.alumni.auth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.navigation.NavController
import edu.torneto.ohiostatecore.authentication.AlumniAuthUnknownDomainFragment
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import activity.OhioStateCoreActivity
import preferences.readPreference

suspend fun AlumniAuthUnknownDomainFragment.navigateToAuthArticleCoroutine(navController: NavController) {
    // Only the first emitted value is taken, so the read finishes after one value. A null value
    // skips navigation entirely.
    readPreference<String>(
        DataStorePreferenceKey.ALUMNI_AUTH_ARTICLE,
        userPreferencesRepository
    ).first()?.also {
        // Navigation acts on the NavController, so it is switched to Main. A null activity turns
        // the call into a no-op.
        withContext(Dispatchers.Main) {
            (activity as OhioStateCoreActivity?)?.navigateToRoute(navController,
                it,
            )
        }
    }
}

/**
 * The block that MultiClickListener launches; the trailing argument is the unused continuation slot of that
 * call.
 */
class NavigateToAuthArticleCoroutine(
    private val fragment: AlumniAuthUnknownDomainFragment,
    private val navController: NavController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.navigateToAuthArticleCoroutine(navController)
}
