package view.host

import android.graphics.drawable.Drawable

/**
 * Definition to assist with callbacks for drawable changes.
 */
interface DrawableCallback {

    /**
     * Each callback receives the affected drawable, including when it is cleared.
     */
    fun onDrawableSet(drawable: Drawable)

    fun onDrawableCleared(drawable: Drawable)

    fun onDrawableChanged(drawable: Drawable)
}
