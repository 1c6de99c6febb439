/*
 * Each screen ties together its deep-link name, its shown title and the analytics screen it
 * reports as. Several screens share one analytics value, so analytics cannot always tell them
 * apart.
 */
package edu.torneto.ohiostatecore.model

import edu.torneto.ohiostatecore.analytics.AnalyticsScreen

/**
 * The app's screens. screenName is the name a deep link gives ("screen" extra "name:payload"),
 * searchHeader the title shown for the screen, analyticsScreen the screen analytics reports.
 */
enum class OSUScreen(val screenName: String, val searchHeader: String, val analyticsScreen: AnalyticsScreen) {
    /**
     * The three alumni sign-in screens and the full-screen photo all report as
     * NOT_IMPORTANT_FOR_PUSH_OR_VIEW_TRACKING_ANALYTICS rather than as screens of their own.
     */
    ALUMNI_AUTH_FORGOT_PASSWORD("alumniAuthForgotPassword", "Forgot Password", AnalyticsScreen.NOT_IMPORTANT_FOR_PUSH_OR_VIEW_TRACKING_ANALYTICS),
    ALUMNI_AUTH_UNKNOWN_DOMAIN("alumniAuthUnknownDomain", "Which Account", AnalyticsScreen.NOT_IMPORTANT_FOR_PUSH_OR_VIEW_TRACKING_ANALYTICS),
    ALUMNI_PASSWORD_DOMAIN("alumniPassword", "Password", AnalyticsScreen.NOT_IMPORTANT_FOR_PUSH_OR_VIEW_TRACKING_ANALYTICS),
    /**
     * The link name and the analytics name need not match. For example, CRISIS gives "crisis" for
     * both, but FOR_YOU links as "forYou" while AnalyticsScreen.FOR_YOU reports "for_you".
     */
    CRISIS("crisis", "Crisis", AnalyticsScreen.CRISIS),
    DEMO_USERS("demoUsers", "Demo Users", AnalyticsScreen.DEMO_USERS),
    /**
     * DEVELOPER and DEVELOPER_LOCATION both report AnalyticsScreen.DEVELOPER. The custom
     * affiliation screen and the feature flag manager screen report screens of their own.
     */
    DEVELOPER("developer", "Developer", AnalyticsScreen.DEVELOPER),
    DEVELOPER_CUSTOM_AFFILIATION("customUserAffiliation", "Custom User Affiliation", AnalyticsScreen.CUSTOM_USER_AFFILIATION),
    DEVELOPER_FEATURE_FLAG_MANAGER("featureFlagManager", "Feature Flag Manager", AnalyticsScreen.FEATURE_FLAG_MANAGER),
    DEVELOPER_LOCATION("locationOverride", "Location Override", AnalyticsScreen.DEVELOPER),
    FEEDBACK("feedback", "Feedback", AnalyticsScreen.FEEDBACK),
    FOR_YOU("forYou", "For You", AnalyticsScreen.FOR_YOU),
    /**
     * Articles opened from For You report as DISCOVER_ARTICLE_DETAIL, not as FOR_YOU.
     */
    FOR_YOU_ARTICLES("forYouArticles", "For You Articles", AnalyticsScreen.DISCOVER_ARTICLE_DETAIL),
    FULL_SCREEN_PHOTO("fullScreenPhoto", "Photo", AnalyticsScreen.NOT_IMPORTANT_FOR_PUSH_OR_VIEW_TRACKING_ANALYTICS),
    /**
     * NOT_USED is the only screen with an empty searchHeader.
     */
    NOT_USED("notUsed", "", AnalyticsScreen.NOT_IMPORTANT_FOR_PUSH_OR_VIEW_TRACKING_ANALYTICS),
    TIPS("tips", "Tips", AnalyticsScreen.TIPS),
    WELLNESS_ADD_GOALS("addWellnessGoals", "Add Goals", AnalyticsScreen.WELLNESS_GOALS_OPTION),
    /**
     * The condensed home links as "wellness", which is also the analytics name of
     * AnalyticsScreen.WELLNESS.
     */
    WELLNESS_CONDENSED("wellness", "Wellness", AnalyticsScreen.WELLNESS),
    WELLNESS_EXPLORE("wellnessExplore", "Wellness Explore", AnalyticsScreen.WELLNESS_EXPLORE),
    /**
     * My Wellness, Manage Goals and Goal Reminders all report as WELLNESS_GOALS. Add Goals reports
     * WELLNESS_GOALS_OPTION instead.
     */
    WELLNESS_GOALS("myWellness", "My Wellness", AnalyticsScreen.WELLNESS_GOALS),
    WELLNESS_MANAGE_GOALS("manageWellnessGoals", "Manage Goals", AnalyticsScreen.WELLNESS_GOALS),
    WELLNESS_MANAGE_PUSH_NOTIFICATIONS("manageWellnessNotifications", "Goal Reminders", AnalyticsScreen.WELLNESS_GOALS),
    WELLNESS_PLAN("wellnessPlan", "Wellness Plan", AnalyticsScreen.WELLNESS_PLAN_FORM),
    /**
     * The support screen and the support article both report as WELLNESS_SUPPORT.
     */
    WELLNESS_SUPPORT("wellnessSupport", "Wellness Support", AnalyticsScreen.WELLNESS_SUPPORT),
    WELLNESS_SUPPORT_ARTICLE("wellnessSupportArticle", "Wellness Support Article", AnalyticsScreen.WELLNESS_SUPPORT)
}
