package navigation.ui

import androidx.annotation.IdRes

import edu.torneto.ohiostatecore.featureflags.Feature

/**
 * Links a destination fragment id to the feature that covers it.
 */
interface NavigationItem {

    /** The fragment id of this item. */
    @get:IdRes
    val fragmentId: Int

    /** Whether this item should be rendered to the user. */
    val isEnabled: Boolean

    /** The feature that encapsulates this navigation item. */
    val feature: Feature
}
