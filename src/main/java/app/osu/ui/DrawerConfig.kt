/*
 * Declares which destinations a drawer treats as top level, plus its menu id.
 */
package app.osu.ui

import navigation.ui.HasFragmentId

interface DrawerConfig {
    val topLevelDestinations: List<HasFragmentId>
    val menuId: Int
}
