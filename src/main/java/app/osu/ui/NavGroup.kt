package app.osu.ui

import androidx.navigation.NavDirections

/**
 * Wrapper class for a navigation group, containing a group position and the items within that
 * nav group.
 */
class NavGroup(
  val position: Int,
  val items: List<NavDirections>
) {
  val directions: List<NavDirections> get() = items
}
