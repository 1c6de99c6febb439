package view.host

import android.view.View

/**
 * Interface to define the content of the view.
 */
interface ViewProvider<T: View> : DrawableCallback {

    /** Method should return the current view being displayed */
    fun getView(): T
}
