/*
 * Lists how often a goal repeats, each with a display-ready name.
 */
package edu.torneto.wellnessmodule.goals

import java.util.Locale

enum class Frequency {
    DAILY,
    WEEKLY,
    MONTHLY,
    YEARLY;

    /**
     * For example, DAILY lowercases to "daily" and is then capitalized to "Daily".
     */
    val correctedName: String
        get() {
            return name.lowercase(Locale.ROOT).capitalize(Locale.ROOT)
        }
}
