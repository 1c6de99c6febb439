package edu.torneto.ohiostatecore

import edu.torneto.ohiostatecore.model.TimeZoneEnum
import edu.torneto.wellness.R

/**
 * AppNameEnum.kt
 *
 * Defines the app name enum that lists the apps in one place, each with its package name,
 * title, icon and default time zone.
 *
 */
enum class AppNameEnum(val packageName: String,
                       val title: String,
                       val appIcon: Int,
                       val defaultTimeZoneEnum: TimeZoneEnum = TimeZoneEnum.EST) {


    /**
     * Uses the device time zone; every other entry keeps the EST default.
     */
    ALUMNI("edu.torneto.alumni" , "Alumni", R.drawable.alumni_app_icon, TimeZoneEnum.SYSTEM),
    OHIO_STATE("edu.torneto.osumobile" , "Campus Mobile",R.drawable.ohio_state_app_icon),
    WELLNESS("edu.torneto.wellness", "Wellness", R.drawable.wellness_app_icon),
    /**
     * Shares the Ohio State icon rather than having one of its own.
     */
    TEST("edu.torneto.test", "Test", R.drawable.ohio_state_app_icon);

    companion object
}
