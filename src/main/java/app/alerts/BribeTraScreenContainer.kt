/*
 * Holds the screen names on which campus alerts may be listed.
 */
package app.alerts

data class BribeTraScreenContainer(
    val screens: List<String>
)
