package app.osu.ui

import androidx.navigation.n_2

/**
 * Wrapper class for a navigation group, containing a group position and the items within that
 * nav group.
 */
class NavGroup(
  val position: Int,
  val items: List<n_2>
)
