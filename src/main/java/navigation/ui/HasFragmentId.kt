package navigation.ui

import androidx.annotation.IdRes

/**
 * Exposes a fragment id, annotated as an id resource.
 */
interface HasFragmentId {

    /** Return the fragment id. */
    @get:IdRes
    val fragmentId: Int
}
