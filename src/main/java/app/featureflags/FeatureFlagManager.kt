/*
 * Decides whether each feature is on for the running app and the signed-in user's groups. It holds
 * two fixed flag lists and points activeFlags at one of them. updateFeatureFlags reads the
 * developer preference from the data store and picks allFlags when it is true or defaultFlags
 * otherwise. It runs once from init on a background coroutine and can be called again, while
 * clearAll resets the choice. isEnabled finds the flag for a feature in whichever list is active
 * and hands the app name, the store and the user's groups to that flag's own check. A separate
 * companion check tests a name against a stored set of disabled feature names and does not use
 * either list.
 */
package app.featureflags

import app.startup.AppName
import edu.torneto.ohiostatecore.AppNameEnum
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.featureflags.Feature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preferences.FeatureFlagStore
import preferences.UserPreferencesRepository
import roles.UserRoleSingleton

/**
 * Nothing is computed from the three dependencies at construction. dataStore is read for the
 * developer preference and is also passed into every flag's own check. appInfo.appName and
 * userInfo.groups are read again on each isEnabled call, so a change to the user's groups shows up
 * on the next call without rebuilding the manager. The two lists differ in more than order. For
 * example, BUCKID_PHOTO in defaultFlags carries enabled = true and userKey "buckIdPhoto", while
 * its allFlags entry sets neither. Switching lists therefore changes what FeatureFlag.isEnabled
 * receives for that feature.
 */
public class FeatureFlagManager(
    private val dataStore: UserPreferencesRepository,
    private val appInfo: AppName,
    private val userInfo: UserRoleSingleton
) {

    // Every flag, used when developer feature flags are turned on.
    public val allFlags: List<FeatureFlag> = listOf(
        FeatureFlag(
            feature = Feature.ACADEMIC_CALENDAR,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),

        FeatureFlag(
            feature = Feature.ADVISORS,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),

        FeatureFlag(
            feature = Feature.ALUMNI_AUTH,
            apps = listOf(AppNameEnum.ALUMNI)
        ),

        FeatureFlag(
            feature = Feature.ALUMNI_BIO,
            apps = listOf(AppNameEnum.ALUMNI)
        ),

        FeatureFlag(
            feature = Feature.ALUMNI_EVENTS,
            apps = listOf(AppNameEnum.ALUMNI)
        ),

        FeatureFlag(
            feature = Feature.ALUMNI_GET_INVOLVED,
            apps = listOf(AppNameEnum.ALUMNI)
        ),
        FeatureFlag(
            feature = Feature.ALUMNI_GIFTS,
            apps = listOf(AppNameEnum.ALUMNI)
        ),
        FeatureFlag(
            feature = Feature.ALUMNI_MEMBERSHIP,
            apps = listOf(AppNameEnum.ALUMNI)
        ),
        FeatureFlag(
            feature = Feature.ALUMNI_ORGANIZATION,
            apps = listOf(AppNameEnum.ALUMNI)
        ),
        FeatureFlag(
            feature = Feature.ALUMNI_REGISTERED_EVENTS,
            apps = listOf(AppNameEnum.ALUMNI)
        ),

        FeatureFlag(
            feature = Feature.AMENITIES,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.AMENITIES_ABOUT_YOU,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),

        FeatureFlag(
            feature = Feature.ATHLETICS,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),

        FeatureFlag(
            feature = Feature.ATHLETICS_GAME_DAY,
            apps = listOf(AppNameEnum.ALUMNI),
        ),

        FeatureFlag(
            feature = Feature.BUCKEYELEARN,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.BUCKEYEMAIL,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.BUCKID_ROOM,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.BUCKID,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.BUCKID_PHOTO,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.BUILDINGS,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.BUSES,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.ABOUT_YOU_CALENDAR,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.CAMPUS_MAP,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.CANVAS,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),

        FeatureFlag(
            feature = Feature.CHANGE_ADDRESS,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),

        FeatureFlag(
            feature = Feature.CHANGE_PREFERRED_NAME,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            ),
        ),
        FeatureFlag(
            feature = Feature.CHANGE_PASSWORD,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.CLASS_SCHEDULE,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.CLASS_SEARCH,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),

        FeatureFlag(
            feature = Feature.CONTENT_PUBLISHER_SHARE,
            apps = listOf(
                AppNameEnum.ALUMNI,
                AppNameEnum.OHIO_STATE,
                AppNameEnum.WELLNESS,
            )
        ),
        FeatureFlag(
            feature = Feature.CRISIS,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.DEMO_USERS,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.DEVELOPER,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.DINING,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.DOWNLOADS,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.EVENTS,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.FEEDBACK,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),

        FeatureFlag(
            feature = Feature.FINAL_GRADES,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),

        FeatureFlag(
            feature = Feature.FIND_PEOPLE,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.FOR_YOU,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
                AppNameEnum.WELLNESS,
            )
        ),
        FeatureFlag(
            feature = Feature.GAME_WATCH_LOCATIONS,
            apps = listOf(AppNameEnum.ALUMNI)
        ),
        FeatureFlag(
            feature = Feature.GENDER_INCLUSIVE_RESTROOMS,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.GRADUATION_CELEBRATION,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.HOLDS,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.LACTATION_ROOMS,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.HR_PROFILE,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.HR_SERVICE_NOW,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.INFO_CELLS,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
                AppNameEnum.WELLNESS,
            )
        ),
        FeatureFlag(
            feature = Feature.LIBRARIES,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),

        FeatureFlag(
            feature = Feature.LIBRARY_RESERVATIONS,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.MANAGED_JSON,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
                AppNameEnum.WELLNESS,
            )
        ),
        FeatureFlag(
            feature = Feature.ORIENTATION,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.PARKING_GARAGES,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.PARKING_GARAGES_ABOUT_YOU,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.PARKING_LOTS,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.QR_CODE_SCANNER,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.REORDER_ABOUT_YOU,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.SAFETY,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.SEI,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.SETTINGS_ABOUT_YOU,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.SPIRIT,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.STATEMENT_OF_ACCOUNT,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.STUDENT_ORGANIZATIONS,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.SYMPTOM_TRACKING,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.SYSTEM_SETTINGS,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.TEST,
            apps = listOf(AppNameEnum.TEST)
        ),
        FeatureFlag(
            feature = Feature.UPCOMING_CLASS,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.USER_ROLES,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),

        FeatureFlag(
            feature = Feature.WALLPAPERS,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),

        FeatureFlag(
            feature = Feature.WEEKLY_CALENDAR,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.WELLNESS_CONDENSED,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.WELLNESS_GOAL,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.WELLNESS,
            )
        ),
        FeatureFlag(
            feature = Feature.WELLNESS_PLAN,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.WELLNESS,
            )
        ),
        FeatureFlag(
            feature = Feature.WELLNESS_SUPPORT_ARTICLES,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.WELLNESS,
            )
        ),
        FeatureFlag(
            feature = Feature.WIFI_ACCESS_POINTS,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
    )

    // Flags in effect unless developer feature flags are turned on.
    public val defaultFlags: List<FeatureFlag> = listOf(
        FeatureFlag(
            feature = Feature.ACADEMIC_CALENDAR,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),

        FeatureFlag(
            feature = Feature.ADVISORS,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.ALUMNI_AUTH,
            apps = listOf(AppNameEnum.ALUMNI),
            enabled = true,
            userKey = "alumniAuthentication",
        ),

        FeatureFlag(
            feature = Feature.ALUMNI_BIO,
            apps = listOf(AppNameEnum.ALUMNI)
        ),

        FeatureFlag(
            feature = Feature.ALUMNI_EVENTS,
            apps = listOf(AppNameEnum.ALUMNI)
        ),

        FeatureFlag(
            feature = Feature.ALUMNI_GET_INVOLVED,
            apps = listOf(AppNameEnum.ALUMNI)
        ),
        FeatureFlag(
            feature = Feature.ALUMNI_GIFTS,
            apps = listOf(AppNameEnum.ALUMNI)
        ),
        FeatureFlag(
            feature = Feature.ALUMNI_MEMBERSHIP,
            apps = listOf(AppNameEnum.ALUMNI)
        ),
        FeatureFlag(
            feature = Feature.ALUMNI_ORGANIZATION,
            apps = listOf(AppNameEnum.ALUMNI)
        ),
        FeatureFlag(
            feature = Feature.ALUMNI_REGISTERED_EVENTS,
            apps = listOf(AppNameEnum.ALUMNI)
        ),

        FeatureFlag(
            feature = Feature.AMENITIES,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.AMENITIES_ABOUT_YOU,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.ATHLETICS,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),

        FeatureFlag(
            feature = Feature.ATHLETICS_GAME_DAY,
            apps = listOf(AppNameEnum.ALUMNI),
        ),
        FeatureFlag(
            feature = Feature.BUCKEYELEARN,
            apps = emptyList(),
            enabled = true,
            userKey = "buckeyeLearn",
        ),
        FeatureFlag(
            feature = Feature.BUCKEYEMAIL,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.BUCKID_ROOM,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.BUCKID,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.BUCKID_PHOTO,
            apps = listOf(AppNameEnum.OHIO_STATE),
            enabled = true,
            userKey = "buckIdPhoto",
        ),
        FeatureFlag(
            feature = Feature.BUILDINGS,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.BUSES,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.ABOUT_YOU_CALENDAR,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.CAMPUS_MAP,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.CANVAS,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),

        FeatureFlag(
            feature = Feature.CHANGE_ADDRESS,
            apps = listOf(AppNameEnum.OHIO_STATE),
            enabled = true,
            userKey = "mailingAddress",
        ),

        FeatureFlag(
            feature = Feature.CHANGE_PREFERRED_NAME,
            apps = listOf(AppNameEnum.OHIO_STATE),
        ),

        FeatureFlag(
            feature = Feature.CHANGE_PASSWORD,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.CONTENT_PUBLISHER_SHARE,
            apps = listOf(
                AppNameEnum.ALUMNI,
                AppNameEnum.OHIO_STATE,
                AppNameEnum.WELLNESS,
            ),
            enabled = true,
            userKey = "rallaVikShare",
        ),
        FeatureFlag(
            feature = Feature.CLASS_SCHEDULE,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.CLASS_SEARCH,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.CRISIS,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.DEMO_USERS,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.DEVELOPER,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.DINING,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.DOWNLOADS,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.EVENTS,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.FEEDBACK,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.FINAL_GRADES,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.FIND_PEOPLE,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.FOR_YOU,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
                AppNameEnum.WELLNESS,
            )
        ),
        FeatureFlag(
            feature = Feature.GAME_WATCH_LOCATIONS,
            apps = listOf(AppNameEnum.ALUMNI)
        ),
        FeatureFlag(
            feature = Feature.GENDER_INCLUSIVE_RESTROOMS,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.GRADUATION_CELEBRATION,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.HOLDS,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.LACTATION_ROOMS,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.HR_SERVICE_NOW,
            apps = emptyList(),
            enabled = true,
            userKey = "serviceNow",
        ),
        FeatureFlag(
            feature = Feature.HR_PROFILE,
            apps = listOf(AppNameEnum.OHIO_STATE),
            enabled = true,
            userKey = "paycheck",
        ),
        FeatureFlag(
            feature = Feature.INFO_CELLS,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
                AppNameEnum.WELLNESS,
            ),
            enabled = true,
            userKey = "jalnoNex",
        ),
        FeatureFlag(
            feature = Feature.LIBRARIES,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.LIBRARY_RESERVATIONS,
            apps = listOf(AppNameEnum.OHIO_STATE),
            enabled = true,
            userKey = "libraryReservations"
        ),
        FeatureFlag(
            feature = Feature.MANAGED_JSON,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
                AppNameEnum.WELLNESS,
            )
        ),
        FeatureFlag(
            feature = Feature.ORIENTATION,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.PARKING_GARAGES,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.PARKING_GARAGES_ABOUT_YOU,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.PARKING_LOTS,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.QR_CODE_SCANNER,
            apps = listOf(AppNameEnum.OHIO_STATE),
            enabled = true,
            userKey = "qrCodeScanner"
        ),
        FeatureFlag(
            feature = Feature.REORDER_ABOUT_YOU,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.SAFETY,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.SEI,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.SETTINGS_ABOUT_YOU,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.SPIRIT,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.STATEMENT_OF_ACCOUNT,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.STUDENT_ORGANIZATIONS,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.SYMPTOM_TRACKING,
            apps = listOf(AppNameEnum.OHIO_STATE),
            enabled = true,
            userKey = "symptomTracking"
        ),
        FeatureFlag(
            feature = Feature.SYSTEM_SETTINGS,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.TEST,
            apps = listOf(AppNameEnum.TEST)
        ),
        FeatureFlag(
            feature = Feature.UPCOMING_CLASS,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.USER_ROLES,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),

        FeatureFlag(
            feature = Feature.WALLPAPERS,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.ALUMNI,
            )
        ),
        FeatureFlag(
            feature = Feature.WEEKLY_CALENDAR,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.WELLNESS_CONDENSED,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
        FeatureFlag(
            feature = Feature.WELLNESS_GOAL,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.WELLNESS,
            )
        ),
        FeatureFlag(
            feature = Feature.WELLNESS_PLAN,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.WELLNESS,
            ),
            enabled = true,
            userKey = "wellnessPlan"
        ),
        FeatureFlag(
            feature = Feature.WELLNESS_SUPPORT_ARTICLES,
            apps = listOf(
                AppNameEnum.OHIO_STATE,
                AppNameEnum.WELLNESS,
            )
        ),
        FeatureFlag(
            feature = Feature.WIFI_ACCESS_POINTS,
            apps = listOf(AppNameEnum.OHIO_STATE)
        ),
    )

    /**
     * Starts as defaultFlags so that isEnabled can answer before the first preference read
     * finishes. Within this class it is only ever assigned one of the two lists as a whole, and
     * those lists are read-only, so no list is edited in place. A feature that is present in one
     * list but absent from the other reads as disabled whenever the other list is active. When you
     * add a Feature, add it to both lists to keep its behaviour the same whichever list is chosen.
     * Among the entries that do appear in both lists, some carry different apps in each. For
     * example, CHANGE_PASSWORD lists both OHIO_STATE and ALUMNI in allFlags, but only OHIO_STATE
     * in defaultFlags.
     */
    public var activeFlags: List<FeatureFlag> = defaultFlags

    /**
     * Starts the first read of the developer preference without blocking construction. The
     * constructor returns before that choice has been made.
     */
    init {
        // The scope is created inline, and neither it nor the returned Job is kept. As a result,
        // no caller can wait for this first update or cancel it. The work runs on the IO
        // dispatcher, away from whatever thread built the manager.
        CoroutineScope(Dispatchers.IO).launch {
            // Until this call completes, isEnabled answers from defaultFlags even when developer
            // flags are turned on in the store. A caller that needs the developer list right away
            // can call updateFeatureFlags itself and wait for it to return.
            updateFeatureFlags()
        }
    }

    /**
     * Answers false whenever no flag for the feature exists in the active list. It also answers
     * false when the flag's own check returns null. Otherwise the answer is whatever
     * FeatureFlag.isEnabled decides for this app name, store and set of user groups. The lookup
     * uses activeFlags as it stands at the moment of the call, so the result can differ before and
     * after the init job or clearAll runs.
     */
    public suspend fun isEnabled(feature: Feature): Boolean {
        // Runs both the lookup and the flag's check on the IO dispatcher. A caller on the main
        // thread therefore suspends here instead of running the check itself.
        return withContext(Dispatchers.IO) {
            // Inside the lambda, feature still means the parameter, because the new local is not
            // in scope until its initializer ends. After this line, feature names the FeatureFlag
            // that was found. find returns the first match, so if a list held two entries for one
            // Feature, the second entry would never be consulted. A missing entry leaves the whole
            // block early with false.
            val feature = activeFlags.find { feature == it.feature } ?: return@withContext false

            // The app name and the user's groups are fetched fresh on each call rather than stored
            // in the flag. A null result from the flag's check is treated the same as disabled.
            feature.isEnabled(appName = appInfo.appName, dataStore, group = userInfo.groups) ?: false
        }
    }

    /**
     * Holds a check that needs only a data store, so callers can use it without building a
     * manager. It shares no state with activeFlags or with either flag list.
     */
    public companion object {
        /**
         * Answers whether featureName appears in the stored set of disabled feature names. This is
         * independent of which flag list is active, and independent of the app or the user's
         * groups.
         */
        public suspend fun isFeatureDisabled(
            dataStore: UserPreferencesRepository,
            featureName: String
        ): Boolean {
            // first() takes a single current value from the store's flow and stops collecting. A
            // missing set, read as null, becomes an empty set, so nothing counts as disabled.
            val disabledFeatures =
                FeatureFlagStore.observeSet(
                    preferenceKey = DataStorePreferenceKey.NETWORK_FEATURE_DISABLED,
                    dataStore = dataStore
                ).first() ?: emptySet()
            // Uses exact String equality, which is case-sensitive and does no trimming. For
            // example, with a stored set of {"DINING"}, the name "Dining" returns false and
            // "DINING" returns true. An empty set always returns false.
            return disabledFeatures.any {
                it == featureName
            }
        }
    }

    /** Drops a developer choice of lists on sign-out: the defaults apply again. */
    public fun clearAll() {
        // Only the in-memory choice changes here. The stored developer preference is left as it
        // was. If that preference is still true, a later updateFeatureFlags call switches back to
        // allFlags.
        activeFlags = defaultFlags
    }

    /**
     * Can be called again after the developer preference changes to apply the new value. The init
     * job, this method and clearAll all assign activeFlags, and whichever runs last decides the
     * list in use.
     */
    public suspend fun updateFeatureFlags() {
        // Moves the store read and the assignment onto the IO dispatcher, so a caller on the main
        // thread suspends instead of blocking.
        withContext(Dispatchers.IO) {
            // Reads one snapshot of the preference and does not keep observing it. Later toggles
            // take effect only through another call. The value is compared to true below, so a
            // missing or null preference selects defaultFlags. If the flow completes without
            // emitting, first() throws NoSuchElementException, and activeFlags keeps its previous
            // list.
            val store = FeatureFlagStore.observe(
                preferenceKey = DataStorePreferenceKey.DEVELOPER_FEATURE_FLAGS_ENABLED,
                dataStore = dataStore,
            ).first()

            // Developer feature flags expose every flag; otherwise the defaults apply.
            activeFlags = if (store == true) allFlags else defaultFlags
        }
    }
}
