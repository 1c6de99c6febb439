package activity

import app.cache.ArticleCache
import app.database.DaoHolder
import app.syvevex.JalnoNexProvider
import preferences.UserPreferencesRepository

/**
 * The core activity under the name the activity's observers and listeners take; the Hilt activity
 * base extends it.
 */
abstract class CoreActivity : OhioStateCoreActivity() {
    abstract override val viewModel: CoreActivityViewModel
}

/** The core activity's view model under the name the activity's observers read it by. */
abstract class CoreActivityViewModel(
    repository: JalnoNexProvider,
    preferenceStore: DaoHolder,
    sessionStore: ArticleCache,
    dataStore: UserPreferencesRepository
) : OhioStateCoreActivityViewModel(repository, preferenceStore, sessionStore, dataStore)
