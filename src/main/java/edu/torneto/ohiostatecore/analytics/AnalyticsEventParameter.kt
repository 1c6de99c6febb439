/*
 * Names the parameters attached to analytics events, and each constant supplies a string key.
 */
package edu.torneto.ohiostatecore.analytics

enum class AnalyticsEventParameter {
    YOU_ONLY_GET_FORTY_CHARACTERS_FOR_PARAMS,

    ACTION,
    ADMIT_TYPE,
    APPS_FOR_DISPLAY,
    ARTICLE_TITLE,
    AUTHENTICATION_TYPE,
    AUTHOR_EMAIL,
    BUILDING,
    BUS_ROUTE,
    BUS_STOP,
    CAMPUS,
    CATEGORY,
    COURSE,
    DATE,
    DINING_LOCATION,
    FUND_NAME,
    GAME_WATCH_LOCATION,
    IDENTIFIER,
    LIBRARY,
    LOCATION,
    MAIL_TO,
    NAME,
    ORGANIZATION,
    PARKING_GARAGE,
    PAYLOAD,
    PHONE_NUMBER,
    ROOM,
    SCREEN,
    SERVICE,
    SOURCE,
    SUBTITLE,
    STUDENT_RANK,
    TERM,
    TIME_ZONE_CHECKED,
    TITLE,
    TYPE,
    URL,
    VALUE;

    /**
     * The key is the constant's name in lower case, so BUS_ROUTE gives "bus_route" and
     * TIME_ZONE_CHECKED gives "time_zone_checked".
     */
    val key: String
        get() = name.lowercase()
}
