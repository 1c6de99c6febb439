/*
 * Pairs an integer dark mode value with a text description of it.
 */
package app.osu.ui

data class DarkModeSetting(val mode: Int, val description: String)
