/*
 * Holds the signed-in user's state in memory and copies each change to persistent storage. Most
 * values go to the preferences DataStore, the password goes to SecureStorage, and the roles also
 * go to the role store. At construction a background coroutine reads the stored values back
 * through the same setters, so the state survives restarts. login applies the account, picks a
 * default campus and announces the change. logout clears network caches, resets the user's fields
 * and several stored settings, then hands the client to onAuthClientReady, and subclasses supply
 * defaultAffiliation and may extend the two open hooks.
 */
package app.osu.ui

import android.content.Context
import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import edu.torneto.ohiostatecore.analytics.AnalyticsEventName
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.model.AccountResponseWrapper
import edu.torneto.ohiostatecore.model.Affiliation
import edu.torneto.ohiostatecore.model.CampusAffiliation
import edu.torneto.ohiostatecore.model.LocationOverrideEnum
import edu.torneto.ohiostatecore.networking.SISOverrideEnum
import edu.torneto.ohiostatecore.networking.ServerEnvironmentEnum
import edu.torneto.ohiostatecore.preferences.PreferenceKey
import edu.torneto.ohiostatecore.utility.OhioStateBroadcast
import app.featureflags.FeatureFlagManager
import app.analytics.AnalyticsTracker
import app.secure.SecureStorage
import roles.UserRoleSingleton
import preferences.FeatureFlagStore
import preferences.UserPreferencesRepository
import networking.OhioStateCoreOkHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Every setter below updates its in-memory field at once and launches its own IO coroutine for the
 * write. A read right after a setter therefore sees the new value while the stored copy may lag,
 * and separate launches carry no ordering between them.
 */
abstract class AppUserState(
    protected val context: Context,
    private val preferences: SecureStorage,
    private val authSession: FeatureFlagManager,
    protected val analyticsTracker: AnalyticsTracker,
    private val roleStore: UserRoleSingleton,
    val dataStore: UserPreferencesRepository
) {
    /**
     * Null means signed out; both isLoggedIn and setPassword test it.
     */
    @JvmField
    var username: String? = null
    /**
     * Written only through setAdministrator, which also sets developerEnabled to the same value.
     */
    var admin: Boolean = false
        private set
    @JvmField
    var demoUser: Boolean = false
    @JvmField
    var userRoles: List<String>? = null
    /**
     * Holds Affiliation constant names such as STAFF, not the server's strings; order matters
     * because getPrimaryAffiliation takes the first entry.
     */
    @JvmField
    var affiliations: List<String> = mutableListOf()
    @JvmField
    var campuses: List<CampusAffiliation> = mutableListOf()

    /**
     * The restore runs asynchronously, so right after construction username and the lists can
     * still hold their defaults, and isLoggedIn returns false until the restore completes.
     */
    init {
        // Restore the persisted user state; every value goes through its setter.
        CoroutineScope(Dispatchers.IO).launch {
            setUsername(FeatureFlagStore.getStringFlow(DataStorePreferenceKey.USERNAME, dataStore).first())
            setFirstName(FeatureFlagStore.getStringFlow(DataStorePreferenceKey.FIRST_NAME, dataStore).first())
            // A missing stored flag reads as false.
            setAdministrator(FeatureFlagStore.getBooleanFlow(DataStorePreferenceKey.ADMIN, dataStore).first() ?: false)
            setDemoUser(FeatureFlagStore.getBooleanFlow(DataStorePreferenceKey.DEMO, dataStore).first() ?: false)
            setAffiliations(
                FeatureFlagStore.getStringSetFlow(DataStorePreferenceKey.AFFILIATIONS, dataStore)
                    .first()?.toList() ?: mutableListOf()
            )
            // Campuses are set only when a set was stored; otherwise the field keeps its empty
            // default and nothing is written back.
            FeatureFlagStore.getStringSetFlow(DataStorePreferenceKey.USER_CAMPUS, dataStore).first()?.let { set ->
                setCampuses(CampusAffiliation.parseCampuses(set.toList()))
            }
            // firstName, osuid and displayName have no in-memory field, so their setters only
            // rewrite the stored value.
            setOsuid(FeatureFlagStore.getStringFlow(DataStorePreferenceKey.OSUID, dataStore).first())
            setDisplayName(FeatureFlagStore.getStringFlow(DataStorePreferenceKey.DISPLAY_NAME, dataStore).first())
            setUserRoles(
                FeatureFlagStore.getStringSetFlow(DataStorePreferenceKey.USER_ROLES, dataStore)
                    .first()?.toList() ?: mutableListOf()
            )
        }
    }

    /**
     * The password is kept in SecureStorage, not the DataStore, under PreferenceKey.PASSWORD.
     */
    fun getPassword(): String? = preferences.getString(PreferenceKey.PASSWORD.getKey(), null)

    /** The account's first affiliation, or defaultAffiliation when it has none. */
    fun getPrimaryAffiliation(): Affiliation =
        affiliations.firstOrNull()?.let { Affiliation.valueOf(it) } ?: defaultAffiliation()

    /**
     * Consulted only when affiliations is empty.
     */
    abstract fun defaultAffiliation(): Affiliation

    /**
     * Compares against enum names, which is the form updateFromAccount writes.
     */
    fun isStaff(): Boolean = affiliations.contains(Affiliation.STAFF.name)

    fun isStudent(): Boolean = affiliations.contains(Affiliation.STUDENT.name)

    fun isLoggedIn(): Boolean = username != null

    // The same state under the names and forms callers read it by.
    val isLoggedIn: Boolean @JvmName("isLoggedInValue") get() = isLoggedIn()

    fun isAuthenticated(): Boolean = isLoggedIn()

    val isAuthenticated: Boolean @JvmName("isAuthenticatedValue") get() = isLoggedIn()

    val isAdmin: Boolean get() = admin

    /** Opens the developer screens; set with the administrator flag. */
    var developerEnabled: Boolean = false

    val isDeveloper: Boolean get() = developerEnabled

    val name: String? get() = username

    fun accountKey(): String? = username

    val campusAffiliations: List<CampusAffiliation> get() = campuses

    val password: String? @JvmName("passwordValue") get() = getPassword()

    fun password(): String? = getPassword()

    /** Runs once an account is loaded after sign-in; subclasses add their own work. */
    open fun onAccountLoaded(username: String, password: String, account: AccountResponseWrapper) =
        login(username, password, account)

    /**
     * saveAccount and updateUser both route through onAccountLoaded, so a subclass override also
     * runs for them.
     */
    fun saveAccount(username: String, password: String, account: AccountResponseWrapper) =
        onAccountLoaded(username, password, account)

    fun updateUser(username: String, password: String, account: AccountResponseWrapper) =
        onAccountLoaded(username, password, account)

    /** Runs once the HTTP client has been reset for a signed-out user. */
    open fun onAuthClientReady(ohioStateCoreOkHttpClient: OhioStateCoreOkHttpClient) {}

    /** The stored credentials were refused on a re-login: the user is signed out. */
    fun onAuthFailed(ohioStateCoreOkHttpClient: OhioStateCoreOkHttpClient) = logout(ohioStateCoreOkHttpClient)

    /** The features the server allows this user are kept as the user's roles. */
    fun setAllowedFeatures(features: List<String>) = setUserRoles(features)

    /**
     * Order matters here: username must be set before setPassword, because setPassword stores the
     * password only while username is non-null and otherwise removes it.
     */
    fun login(username: String, password: String, account: AccountResponseWrapper) {
        setUsername(username)
        setPassword(password)
        // updateFromAccount sets campuses synchronously, so the coroutine below reads this
        // account's campuses.
        updateFromAccount(account)
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.onLogin()
            // Pick a default campus when none has been stored yet.
            val campus = FeatureFlagStore.getIntFlow(DataStorePreferenceKey.CAMPUS, dataStore).first()
            // The key is absent after logout clears it, so a default is chosen only then; a campus
            // already stored is kept.
            if (campus == null) {
                // A single campus becomes the default directly, stored by its ordinal.
                if (campuses.size == 1) {
                    FeatureFlagStore.setInt(
                        DataStorePreferenceKey.CAMPUS,
                        dataStore,
                        campuses.first().ordinal
                    )
                } else if (campuses.size > 1) {
                    // With several campuses COLUMBUS is preferred. For example, two campuses that
                    // include COLUMBUS store COLUMBUS.ordinal; otherwise the first listed campus
                    // is stored.
                    if (campuses.contains(CampusAffiliation.COLUMBUS))
                        FeatureFlagStore.setInt(
                            DataStorePreferenceKey.CAMPUS,
                            dataStore,
                            CampusAffiliation.COLUMBUS.ordinal
                        )
                    else
                        FeatureFlagStore.setInt(
                            DataStorePreferenceKey.CAMPUS,
                            dataStore,
                            campuses.first().ordinal
                        )
                } else {
                    // With no campuses, UNKNOWN is stored, so the key is no longer null and later
                    // logins keep it.
                    FeatureFlagStore.setInt(
                        DataStorePreferenceKey.CAMPUS,
                        dataStore,
                        CampusAffiliation.UNKNOWN.ordinal
                    )
                }
            }
        }
        // The analytics calls and the broadcast run right after the coroutine is launched, not
        // after it finishes.
        analyticsTracker.setUserAffiliationProperties(this)
        analyticsTracker.setCampusAffiliationProperties(campuses)
        analyticsTracker.analytics.logEvent("login", null)
        FirebaseCrashlytics.getInstance().setUserId(username)
        val broadcast = Intent(OhioStateBroadcast.NAVIGATION_UPDATE.name)
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast)
    }

    /**
     * Network state is cleared first so that no cached response, cookie or pooled connection from
     * the old session carries over to the next one.
     */
    fun logout(ohioStateCoreOkHttpClient: OhioStateCoreOkHttpClient) {
        // The cache is flushed before evictAll empties it.
        ohioStateCoreOkHttpClient.getHttpCache().flush()
        ohioStateCoreOkHttpClient.getHttpCache().evictAll()
        ohioStateCoreOkHttpClient.clearCookies()
        CoroutineScope(Dispatchers.IO).launch {
            // clearLoginDomain runs in its own coroutine and is not awaited.
            ohioStateCoreOkHttpClient.clearLoginDomain()
        }
        ohioStateCoreOkHttpClient.authClient.connectionPool.evictAll()
        ohioStateCoreOkHttpClient.cachedClient.connectionPool.evictAll()
        analyticsTracker.logEvent(AnalyticsEventName.LOG_OUT, null, null)
        val loggedOutBroadcast = Intent(OhioStateBroadcast.USER_LOGGED_OUT.name)
        LocalBroadcastManager.getInstance(context).sendBroadcast(loggedOutBroadcast)
        val navigationBroadcast = Intent(OhioStateBroadcast.NAVIGATION_UPDATE.name)
        LocalBroadcastManager.getInstance(context).sendBroadcast(navigationBroadcast)
        // setUsername(null) comes before setPassword(null), so the password key is removed rather
        // than written.
        setUsername(null)
        setPassword(null)
        setAdministrator(false)
        setFirstName(null)
        setOsuid(null)
        setDisplayName(null)
        setAffiliations(mutableListOf())
        setCampuses(mutableListOf())
        setDemoUser(false)
        setUserRoles(mutableListOf())
        // Reset the stored settings to their defaults.
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.onLogout()
            FeatureFlagStore.clearBoolean(DataStorePreferenceKey.FINGERPRINT_ENABLED, dataStore)
            FeatureFlagStore.clearBoolean(
                DataStorePreferenceKey.DEVELOPER_FEATURE_FLAGS_ENABLED,
                dataStore
            )
            // Override settings go back to fixed defaults stored as ordinals: the location
            // override is disabled, SIS is set to QA and the server endpoint to PRODUCTION.
            FeatureFlagStore.setInt(
                DataStorePreferenceKey.LOCATION_OVERRIDE,
                dataStore,
                LocationOverrideEnum.DISABLED.ordinal
            )
            FeatureFlagStore.clearBoolean(
                DataStorePreferenceKey.SYMPTOM_TRACKING_FORM_VISITED,
                dataStore
            )
            // Clearing CAMPUS lets the next login choose a default campus again.
            FeatureFlagStore.clearKey(DataStorePreferenceKey.CAMPUS, dataStore)
            FeatureFlagStore.clearKey(DataStorePreferenceKey.CUSTOM_PRIMARY_AFFILIATION, dataStore)
            FeatureFlagStore.setInt(
                DataStorePreferenceKey.SIS_ENV_OVERRIDE,
                dataStore,
                SISOverrideEnum.QA.ordinal
            )
            FeatureFlagStore.setInt(
                DataStorePreferenceKey.SERVER_ENDPOINT,
                dataStore,
                ServerEnvironmentEnum.PRODUCTION.ordinal
            )
            authSession.clearAll()
        }

        FirebaseCrashlytics.getInstance().setUserId("")
        // Called after the fields are reset, so analytics receives the signed-out affiliations and
        // an empty campus list.
        analyticsTracker.setUserAffiliationProperties(this)
        analyticsTracker.setCampusAffiliationProperties(campuses)
        // Runs on the calling thread once the stored-settings coroutine is launched, without
        // waiting for it to finish.
        onAuthClientReady(ohioStateCoreOkHttpClient)
    }

    /**
     * Sets admin and developerEnabled together; apart from direct assignment to developerEnabled,
     * no other path here changes it.
     */
    fun setAdministrator(administrator: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            FeatureFlagStore.setBoolean(DataStorePreferenceKey.ADMIN, dataStore, administrator)
        }
        this.admin = administrator
        this.developerEnabled = administrator
    }

    /**
     * The list is stored as a set, so duplicates collapse in storage while the in-memory list
     * keeps them.
     */
    fun setAffiliations(affiliations: List<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            FeatureFlagStore.setStringSet(
                DataStorePreferenceKey.AFFILIATIONS,
                dataStore,
                affiliations.toSet()
            )
        }
        this.affiliations = affiliations
    }

    /**
     * Campuses are stored by enum name and read back through CampusAffiliation.parseCampuses.
     */
    fun setCampuses(campuses: List<CampusAffiliation>) {
        CoroutineScope(Dispatchers.IO).launch {
            FeatureFlagStore.setStringSet(
                DataStorePreferenceKey.USER_CAMPUS,
                dataStore,
                campuses.map { it.name }.toSet()
            )
        }
        this.campuses = campuses
    }

    fun setDemoUser(demoUser: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            FeatureFlagStore.setBoolean(DataStorePreferenceKey.DEMO, dataStore, demoUser)
        }
        this.demoUser = demoUser
    }

    /**
     * A null clears the stored key instead of writing it, and the name is not kept in memory.
     */
    fun setDisplayName(displayName: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            if (displayName != null) {
                FeatureFlagStore.setString(DataStorePreferenceKey.DISPLAY_NAME, dataStore, displayName)
            } else {
                FeatureFlagStore.clearString(DataStorePreferenceKey.DISPLAY_NAME, dataStore)
            }
        }
    }

    fun setFirstName(firstName: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            if (firstName != null) {
                FeatureFlagStore.setString(DataStorePreferenceKey.FIRST_NAME, dataStore, firstName)
            } else {
                FeatureFlagStore.clearString(DataStorePreferenceKey.FIRST_NAME, dataStore)
            }
        }
    }

    fun setOsuid(osuid: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            if (osuid != null) {
                FeatureFlagStore.setString(DataStorePreferenceKey.OSUID, dataStore, osuid)
            } else {
                FeatureFlagStore.clearString(DataStorePreferenceKey.OSUID, dataStore)
            }
        }
    }

    /**
     * If storing throws, the key is removed, so a failed write does not leave the earlier password
     * behind.
     */
    fun setPassword(password: String?) {
        try {
            if (this.username != null) {
                preferences.putString(PreferenceKey.PASSWORD.getKey(), password)
            } else {
                preferences.remove(PreferenceKey.PASSWORD.getKey())
            }
        } catch (e: Exception) {
            preferences.remove(PreferenceKey.PASSWORD.getKey())
        }
    }

    /**
     * Roles are mirrored into roleStore, so readers of that singleton see the same list as
     * userRoles.
     */
    fun setUserRoles(userRoles: List<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            FeatureFlagStore.setStringSet(
                DataStorePreferenceKey.USER_ROLES,
                dataStore,
                userRoles.toSet()
            )
        }
        this.roleStore.roles = userRoles
        this.userRoles = userRoles
    }

    fun setUsername(username: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            if (username != null) {
                FeatureFlagStore.setString(DataStorePreferenceKey.USERNAME, dataStore, username)
            } else {
                FeatureFlagStore.clearString(DataStorePreferenceKey.USERNAME, dataStore)
            }
        }
        this.username = username
    }

    /**
     * Applies a partial update. A null firstName, affiliation, admin or demoUser, or an empty
     * campus, leaves the current value alone. osuid and displayName are always written, so a null
     * for either clears it.
     */
    fun updateFromAccount(account: AccountResponseWrapper) {
        account.firstName?.let {
            setFirstName(it)
        }
        // Maps server affiliation names to constant names in a fixed order. For example, an
        // affiliation holding both the staff and student names yields [STAFF, STUDENT], making
        // STAFF primary. If no name matches, an empty list is stored.
        mutableListOf<String>().let {
            account.affiliation?.let { affiliation ->
                if (affiliation.contains(Affiliation.ALUMNI.shibbolethAffiliationName)) {
                    it.add(Affiliation.ALUMNI.name)
                }
                if (affiliation.contains(Affiliation.STAFF.shibbolethAffiliationName)) {
                    it.add(Affiliation.STAFF.name)
                }
                if (affiliation.contains(Affiliation.STUDENT.shibbolethAffiliationName)) {
                    it.add(Affiliation.STUDENT.name)
                }
                if (affiliation.contains(Affiliation.FACULTY.shibbolethAffiliationName)) {
                    it.add(Affiliation.FACULTY.name)
                }
                setAffiliations(it)
            }
        }
        // Covers both null and empty campus values, which leave the stored campuses untouched.
        if (!account.campus.isNullOrEmpty()) {
            setCampuses(
                CampusAffiliation.parseCampuses(
                    account.campus
                )
            )
        }
        account.admin?.let {
            setAdministrator(it)
        }
        setOsuid(account.osuid)
        setDisplayName(account.displayName)
        account.demoUser?.let {
            setDemoUser(it)
        }
    }
}
