/*
 * Enumerates the keys under which the app stores preferences. Each entry carries a storage key
 * string and two boolean flags: isRefreshInterval and isAuthRefreshInterval. Entries without an
 * explicit key use their own enum name as the key. The companion's resetAllRefreshIntervals walks
 * the entries in declaration order, keeps those with isRefreshInterval set, and hands each in turn
 * to resetRefreshInterval with the given UserPreferencesRepository. The enum constants are
 * process-wide singletons and their properties are var, so any reassignment of a key or flag is
 * seen by every caller.
 */
package edu.torneto.ohiostatecore.datastore

import preferences.UserPreferencesRepository
import preferences.resetRefreshInterval

/**
 * The two flags come first and the key is optional. The key parameter is not a property itself; it
 * is read only to initialise the key property below.
 */
enum class DataStorePreferenceKey(
    var isRefreshInterval: Boolean,
    var isAuthRefreshInterval: Boolean,
    key: String? = null
) {
    /**
     * An explicit third argument sets the stored key, so ADMIN is stored as "admin" while
     * AFFILIATIONS, which has none, is stored as "AFFILIATIONS". Renaming an entry that has no
     * explicit key also changes its storage key.
     */
    ADMIN(false, false, "admin"),
    AFFILIATIONS(false, false),
    ALUMNI_AUTH_ARTICLE(false, false),
    BUS_LAST_ROUTE_NAMES(false, false),
    CAMPUS(false, false),
    CAMPUS_LOCATION(false, false),
    CANVAS_ASSIGNMENT_NOTIFICATION_TIME(false, false),
    CHANGE_ADDRESS_FORM_QUESTION_REMEMBERED_(false, false),
    CHANGE_ADDRESS_FORM_VISITED(false, false),
    CONTENT_PUBLISHER_SHAREABLE_PATH(false, false),
    CONTENT_PUBLISHER_SHAREABLE_URL(false, false),
    CONTENT_PUBLISHER_TEMPORARY_EXPLORE_SECTION_EXPIRATION(false, false),
    CONTENT_PUBLISHER_WELLNESS_TEMPORARY_EXPLORE_SECTION_EXPIRATION(false, false),
    CUSTOM_PRIMARY_AFFILIATION(false, false),
    /**
     * The stored key differs from the enum name, so a value saved under "DARK_THEME_SETTING" is
     * not read through this entry.
     */
    DARK_THEME_SETTING(false, false, "DARK_THEME_SETTING_V2"),
    DEMO(false, false, "demo"),
    DEVELOPER_FEATURE_FLAGS_ENABLED(false, false),
    DEVICE_ID(false, false, "Preferences Device ID"),
    DEVICE_TOKEN(false, false, "Preferences Device Token"),
    DISPLAY_NAME(false, false),
    FAVORITE_BUS_STOPS(false, false, "favorite bus stops"),
    FINGERPRINT_ENABLED(false, false),
    FIRST_NAME(false, false),
    HEALTH_REPORTING_NOTIFICATION_DAYS(false, false),
    HEALTH_REPORTING_NOTIFICATION_TIME(false, false),
    INFO_CELLS_DISMISSED_IDS(false, false),
    GRADUATION_CELEBRATION_SEEN(false, false),
    /**
     * Entries from here through LAST_SELECTED_TAB set isRefreshInterval, so
     * resetAllRefreshIntervals passes each of them on. The second flag varies: it is true for
     * LAST_ACADEMIC_CALENDAR_LOAD and false for LAST_ALUMNI_EVENTS_LOAD.
     */
    LAST_ACADEMIC_CALENDAR_LOAD(true, true),
    LAST_ALUMNI_EVENTS_LOAD(true, false),
    LAST_ALUMNI_LOOKUP_LOAD(true, false),
    LAST_ALUMNI_GIFT_LOAD(true, true),
    LAST_ALUMNI_ORG_LOAD(true, false),
    LAST_ALUMNI_REGISTERED_EVENTS_LOAD(true, true),
    LAST_AMENITY_LOAD(true, true),
    LAST_APP_STORE_LOAD(true, false),
    LAST_ATHLETICS_EVENTS_LOAD(true, false),
    LAST_ATHLETICS_SPORTS_LOAD(true, false),
    LAST_BUCKID_LOAD(true, true),
    LAST_BUCKID_PHOTO_LOAD(true, true),
    LAST_CARMEN_ENROLLMENTS_LOAD(true, true),
    LAST_DINING_LOCATION_LOAD(true, true),
    LAST_DINING_MENU_LOAD(true, true),
    LAST_DINING_TRAIT_LOAD(true, true),
    LAST_DISABLED_FEATURES_LOAD(true, true),
    LAST_EVENTS_LOAD(true, false),
    LAST_FOR_YOU_LOAD(true, true),
    LAST_GAME_DAY_LOAD(true, false),
    LAST_GAME_WATCH_LOCATION_LOAD(true, false),
    LAST_HOLDS_LOAD(true, true),
    LAST_JSON_MANAGE_ALUMNI_AUTH(true, true),
    LAST_JSON_MANAGE_ALUMNI_AUTH_GET_HELP(true, true),
    LAST_JSON_MANAGE_ALUMNI_NEARBY(true, false),
    LAST_JSON_MANAGE_CAMPUS_SCREEN_CONFIGURATION(true, false),
    LAST_JSON_MANAGE_INFO_CELLS(true, true),
    LAST_JSON_MANAGE_LOCATION_IMAGES(true, true),
    LAST_JSON_MANAGE_EXTERNAL_URLS(true, false),
    LAST_JSON_MANAGE_SAFETY_ALL(true, false),
    LAST_JSON_MANAGE_SAFETY_COLUMBUS(true, false),
    LAST_JSON_MANAGE_SAFETY_LIMA(true, false),
    LAST_JSON_MANAGE_SAFETY_MANSFIELD(true, false),
    LAST_JSON_MANAGE_SAFETY_MARION(true, false),
    LAST_JSON_MANAGE_SAFETY_NEWARK(true, false),
    LAST_JSON_MANAGE_SAFETY_WOOSTER(true, false),
    LAST_JSON_MANAGE_SYMPTOM_TRACKING_CONFIG(true, true),
    LAST_JSON_MANAGE_SYMPTOM_TRACKING_TESTING_INFO(true, true),
    LAST_JSON_MANAGE_WELLNESS_PLAN_LOAD(true, true),
    LAST_JSON_MANAGE_WELLNESS_SUPPORT_SYMBOLS_LOAD(true, true),
    LAST_LIBRARY_AFFILIATION_LOAD(true, true),
    LAST_LIBRARIES_LOAD(true, true),
    LAST_LIBRARY_ROOM_LOAD(true, true),
    LAST_MAP_BUILDING_LOAD(true, true),
    LAST_MAP_GARAGE_AVAILABILITY_LOAD(true, true),
    LAST_MAP_LOT_AVAILABILITY_LOAD(true, true),
    LAST_PASSWORD_POLICY_LOAD(true, true),
    LAST_PREFERRED_NAME_POLICY_LOAD(true, true),
    LAST_SAFETY_LOAD(true, false),
    LAST_SCHEDULE_LOAD(true, true),
    LAST_STUDENT_ORG_LOAD(true, false),
    LAST_SYMPTOM_TRACKING_QUESTIONS_LOAD(true, true),
    LAST_WALLPAPER_LOAD(true, false),
    LAST_WELLNESS_EXPLORE_ARTICLE_LOAD(true, true),
    LAST_WELLNESS_GOAL_LOAD(true, false),
    LAST_WELLNESS_SUPPORT_LOAD(true, false),
    LAST_WIFI_LOCATIONS_LOAD(true, false),
    LAST_SELECTED_TAB(true, false),
    /**
     * From here to the end isRefreshInterval is false again, so resetAllRefreshIntervals skips
     * these entries.
     */
    LAST_LOCATION_LATITUDE(false, false, "last_location_latitude_dbl"),
    LAST_LOCATION_LONGITUDE(false, false, "last_location_longitude_dbl"),
    LOCATION_OVERRIDE(false, false),
    LIBRARY_RESERVATION_IS_CALENDAR_CHECKED(false, false),
    LOGIN_DOMAIN(false, false),
    MYOSU_DISABLED(false, false),
    NETWORK_FEATURE_DISABLED(false, false),
    NETWORK_FEATURES_LOADED(false, false),
    OSUID(false, false),
    PARKING_GARAGE_AVAILABILITY_LAST_UPDATED(false, false),
    PRECISE_LOCATION_REMINDER_DISMISSED(false, false),
    PREFERRED_TIMEZONE(false, false),
    SERVER_ENDPOINT(false, false),
    SIS_ENV_OVERRIDE(false, false),
    STICKER_VERSION(false, false),
    SYMPTOM_TRACKING_FORM_QUESTION_REMEMBERED_(false, false),
    SYMPTOM_TRACKING_FORM_VISITED(false, false),
    SYMPTOM_TRACKING_INFO_SHOWN(false, false),
    SYSTEM_MESSAGE_DISMISSED_IDS(false, false, "Preferences System Message Dismissed Ids"),
    TEMPERATURE_LAST_SELECTED(false, false),
    UPCOMING_CLASSES_WIDGET_LAST_UPDATED(false, false),
    USER_CAMPUS(false, false),
    USER_ROLES(false, false),
    USERNAME(false, false, "username"),
    WEEKLY_CALENDAR_CONDENSED_VIEW(false, false),
    WEEKLY_CALENDAR_WEEK(false, false),
    WELLNESS_NOTIFICATION_MESSAGE(false, false),
    WELLNESS_PLAN_FORM_VISITED(false, false),
    WELLNESS_PLAN_QUESTION_REMEMBERED(false, false),
    WELLNESS_PLAN_SUBMITTED(false, false),
    WORK_SCHEDULED(false, false, "work_scheduler_v6");

    // Falls back to the entry name when no explicit key is given
    var key: String = key ?: name

    companion object {
        /**
         * The matching entries are handled one after another rather than in parallel, so this must
         * run inside a coroutine or another suspend function.
         */
        suspend fun resetAllRefreshIntervals(repository: UserPreferencesRepository) {
            // values() returns every entry in declaration order, and the filter keeps only those
            // whose isRefreshInterval is true at the moment of the call.
            values().filter { it.isRefreshInterval }.forEach { resetRefreshInterval(it, repository) }
        }
    }
}
