/*
 * Lists the broadcast actions used across the app and gives each one the action string that
 * senders and receivers match on. That string comes from key: an entry built without an argument
 * uses its own enum name, and an entry built with a string uses that string instead. Because the
 * two can differ, code that matches on name only lines up with entries that have no explicit key.
 */
package edu.torneto.ohiostatecore.utility

// Broadcasts within the app
enum class OhioStateBroadcast(private val explicitKey: String? = null) {
    
    USER_LOGGED_OUT,

    //used to hide and show the error bar
    HIDE_ERROR_BAR,
    SHOW_ERROR_BAR,
    ERROR_STRING,
    ERROR_SHOW_TRY_AGAIN_BUTTON,
    NAVIGATION_UPDATE,

    AUTHENTICATION_ATTEMPT_SUCCEEDED,
    /**
     * For keyed entries, name and key differ. Sender and receiver must both use key, or
     * the actions will not match.
     */
    AUTHENTICATION_ATTEMPT_FINISHED("edu.torneto.ohiostatemodule.AUTHENTICATION_ATTEMPT_FINISHED"),
    AUTHENTICATION_ATTEMPT_FAILED,
    TOUCH_ID_LOGOUT,
    TOUCH_ID_REPEAT,
    TOUCH_ID_SUCCESS,

    //Widget broadcasts
    ALUMNI_GAME_DAY_UPDATED("edu.torneto.ohiostatemodule.widget.ALUMNI_GAME_DAY_UPDATED"),
    PARKING_GARAGE_FAVORITE_UPDATED("edu.torneto.ohiostatemodule.widget.PARKING_GARAGE_FAVORITE_UPDATED"),
    /**
     * The key's last segment ends in WIDGET_ALARM rather than ALARM_REFRESH, so this entry's key
     * and name share no common suffix.
     */
    PARKING_GARAGE_ALARM_REFRESH("edu.torneto.ohiostatemodule.widget.PARKING_GARAGE_WIDGET_ALARM"),
    PARKING_GARAGE_AVAILABILITY_UPDATED("edu.torneto.ohiostatemodule.widget.PARKING_GARAGE_AVAILABILITY_UPDATED"),
    UPCOMING_CLASSES_ALARM_REFRESH("edu.torneto.ohiostatemodule.widget.UPCOMING_CLASSES_WIDGET_ALARM"),
    UPCOMING_CLASSES_UPDATED("edu.torneto.ohiostatemodule.widget.UPCOMING_CLASSES_UPDATED"),
    SYMPTOM_TRACKING_ALARM_REFRESH("edu.torneto.osumobile.widget.SYMPTOM_TRACKING_WIDGET_ALARM"),
    SYMPTOM_TRACKING_WIDGET_SERVICE_REFRESH("edu.torneto.osumobile.widget.SYMPTOM_TRACKING_WIDGET_SERVICE_REFRESH"),

    HEALTH_REPORTING_REMINDER("edu.torneto.health.healthreporting.HEALTH_REPORTING_REMINDER"),


    LOCATION_NOTIFICATION_IS_CHECKED,

    //Canvas Notifications
    CANVAS_NOTIFICATION_SCHEDULER,
    CANVAS_NOTIFICATION_ALARM_DUE_DATE("edu.torneto.canvas.notifications.CANVAS_NOTIFICATION_DUE_DATE"),

    // Health reporting
    HEALTH_REPORTING_SCHEDULER,

    // Wellness notifications
    WELLNESS_NOTIFICATION_SCHEDULER,
    WELLNESS_NOTIFICATION_ALARM_MORNING("edu.torneto.wellnessmodule.notifications.WELLNESS_NOTIFICATION_ALARM_MORNING"),
    WELLNESS_NOTIFICATION_ALARM_EVENING("edu.torneto.wellnessmodule.notifications.WELLNESS_NOTIFICATION_ALARM_EVENING"),
    ;
    /**
     * Resolves the action string: a null or empty explicitKey falls back to the enum name. For
     * example, USER_LOGGED_OUT.key is "USER_LOGGED_OUT", while ALUMNI_GAME_DAY_UPDATED.key is the
     * full dotted string given in its constructor.
     */
    val key: String
        get() = if (explicitKey.isNullOrEmpty()) {
            this.name
        } else {
            explicitKey
        }
}
