/*
 * Looks up the stored alumni auth article link once and, when it exists, has the activity open it
 * as a deep link through the given NavController. The class holds the fragment and controller so a
 * click listener can start the lookup as a suspend lambda.
 */
package app.alumni.auth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.navigation.NavController
import edu.torneto.ohiostatecore.authentication.PasswordFragment
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import activity.OhioStateCoreActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import preferences.FeatureFlagStore

suspend fun PasswordArticleLoadCoroutine(
    passwordFragment: PasswordFragment,
    navController: NavController
) {
    // Only the first emitted value is used, and a null value means nothing happens. The activity
    // cast yields null when the fragment is detached, which also skips navigation, but it throws
    // if the activity is some other type.
    FeatureFlagStore.observePreference<String>(
        DataStorePreferenceKey.ALUMNI_AUTH_ARTICLE,
        passwordFragment.userPreferencesRepository
    ).first()?.let { alumniAuthArticle ->
        withContext(Dispatchers.Main) {
            (passwordFragment.activity as OhioStateCoreActivity?)
                ?.navigateToRoute(
                    navController = navController,
                    deepLink = alumniAuthArticle
                )
        }
    }
}

/**
 * The block that MultiClickListener launches; the trailing argument is the unused continuation slot of that
 * call.
 */
class PasswordArticleLoadCoroutine(
    private val fragment: PasswordFragment,
    private val navController: NavController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope passed in is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = PasswordArticleLoadCoroutine(fragment, navController)
}
