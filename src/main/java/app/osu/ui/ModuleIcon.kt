package app.osu.ui

/**
 * A module's icon: the drawable resource id shown for it.
 */
interface ModuleIcon {
    val drawable: Int
}
