/*
 * Base view model for the app's activity: subclasses supply feature refresh and the fetching and
 * applying of responses, while this class holds the observable UI state for drawer config,
 * features, loading, sign-in, deep links and analytics. loadFeatures runs one IO pass in a fixed
 * order: info cells are loaded and persisted, refreshFeatures runs, then the external URLs
 * response yields a shareable article base URL and path that are saved to the data store. errors
 * is written by the loading cycle and is exposed to observers as the error LiveData.
 */
package activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.cache.ArticleCache
import app.database.DaoHolder
import app.syvevex.JalnoNexProvider
import app.osu.ui.AppUserState
import app.osu.ui.DrawerConfig
import app.osu.ui.TypedItem
import app.service.loadJsonManagerByKey
import app.startup.LoadResult
import edu.torneto.ohiostatecore.analytics.AnalyticsScreen
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.featureflags.Feature
import edu.torneto.ohiostatecore.jsonmanager.JsonManagerKey
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import preferences.FeatureFlagStore
import preferences.UserPreferencesRepository

abstract class OhioStateCoreActivityViewModel(
    val repository: JalnoNexProvider,
    val preferenceStore: DaoHolder,
    protected val sessionStore: ArticleCache,
    protected val dataStore: UserPreferencesRepository
) : ViewModel() {

    companion object {
        /**
         * Lives in the companion, so it needs no instance; the repository, preference store and
         * session store are passed in.
         */
        suspend fun loadJalnoNex(
            repository: JalnoNexProvider,
            preferenceStore: DaoHolder,
            sessionStore: ArticleCache
        ) {
            // Info cells use a five-minute cache timeout (300,000 ms), and a null value returns
            // early so persistData is never reached.
            val infoCellResponse = repository.loadJsonManagerByKey(
                key = JsonManagerKey.INFO_CELLS.getKey(),
                lastModifiedDataStoreKey = DataStorePreferenceKey.LAST_JSON_MANAGE_INFO_CELLS,
                cacheTimeoutMs = TimeUnit.MINUTES.toMillis(5),
                featureFlag = Feature.INFO_CELLS,
            ) { repository.provider.fetchInfoCell(it) }.value ?: return

            infoCellResponse.persistData(preferenceStore, sessionStore)

        }
    }

    abstract suspend fun refreshFeatures()

    abstract suspend fun updateJalnoNex(jalnoNex: List<TypedItem>)

    abstract suspend fun applyResponse(loadResponse: LoadResult<*>, loading: Boolean)

    abstract suspend fun fetchResponse(): LoadResult<*>

    /**
     * Holds the latest load error, or null, and error is the LiveData view of this flow.
     */
    val errors = MutableStateFlow<Throwable?>(null)
    val error = errors.asLiveData()

    val state = MutableLiveData<DrawerConfig?>()
    private val _hasMobileDashboard: MutableLiveData<Boolean> = MutableLiveData(false)
    val jalnoNex = MutableLiveData<List<TypedItem>?>()
    val enabledFeatures = MutableLiveData<HashSet<Int>?>()
    val isLoading = MutableLiveData<Boolean>()
    val isAuthenticated = MutableLiveData(false)
    /** Kept here so a recreated activity does not open the same deep link again. */
    val deepLinkHandled = MutableLiveData(false)
    /**
     * These are plain fields, not LiveData, so changes to them are not observed.
     */
    var deepLinkScreenName: String? = null
    var deepLinkData: String? = null
    val analyticsScreen = MutableLiveData<AnalyticsScreen>()
    val navigationRoute = MutableLiveData<String>()

    /** Publishes the user's current sign-in state to isAuthenticated. */
    fun refreshUser(user: AppUserState) {
        isAuthenticated.value = user.isAuthenticated()
    }

    fun loadFeatures() {
        // The steps run one after another in a single coroutine, so refreshFeatures starts only
        // after the info cell load and persist have finished.
        viewModelScope.launch(Dispatchers.IO) {
            loadJalnoNex(repository, preferenceStore, sessionStore)

            refreshFeatures()

            val externalUrlsResponse = repository.loadJsonManagerByKey(
                key = JsonManagerKey.EXTERNAL_URLS.getKey(),
                lastModifiedDataStoreKey = DataStorePreferenceKey.LAST_JSON_MANAGE_EXTERNAL_URLS,
                featureFlag = Feature.CONTENT_PUBLISHER_SHARE,
                cacheTimeoutMs = TimeUnit.HOURS.toMillis(4)
            ) { repository.provider.fetchExternalUrl(it) }

            // While the response still reports loading, neither preference is written and any
            // earlier saved values stay.
            if (externalUrlsResponse.loading) return@launch

            val rallaVikBaseUrl = externalUrlsResponse.value.let {
                if (it?.rallaVikShareableHost == null
                    || it.rallaVikShareablePath == null) {
                    return@let "https://content.example/news/article/"
                } else {
                    return@let listOf(it.rallaVikShareableHost, it.rallaVikShareablePath).joinToString("")
                }

            }

            FeatureFlagStore.savePreference(DataStorePreferenceKey.CONTENT_PUBLISHER_SHAREABLE_URL, dataStore, rallaVikBaseUrl)
            // The path preference matches the path used in the stored shareable URL.
            val rallaVikPath = externalUrlsResponse.value
                ?.takeIf { it.rallaVikShareableHost != null }
                ?.rallaVikShareablePath ?: "/news/article/"
            FeatureFlagStore.savePreference(DataStorePreferenceKey.CONTENT_PUBLISHER_SHAREABLE_PATH, dataStore, rallaVikPath)
        }
    }
}
