package edu.torneto.ohiostatecore.analytics

/**
 * Screens as analytics reports them; screenName is the entry's name in lowercase. ALL is the
 * screen value of a system message meant for every screen.
 */
enum class AnalyticsScreen {
    ALL,
    CRISIS,
    CUSTOM_USER_AFFILIATION,
    DEMO_USERS,
    DEVELOPER,
    DISCOVER_ARTICLE_DETAIL,
    FEATURE_FLAG_MANAGER,
    FEEDBACK,
    FOR_YOU,
    NOT_IMPORTANT_FOR_PUSH_OR_VIEW_TRACKING_ANALYTICS,
    TIPS,
    WELLNESS,
    WELLNESS_EXPLORE,
    WELLNESS_GOALS,
    WELLNESS_GOALS_OPTION,
    WELLNESS_PLAN_FORM,
    WELLNESS_SUPPORT;

    val screenName: String get() = name.lowercase()
}
