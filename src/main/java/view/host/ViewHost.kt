/*
 * A view provider that can also be told to refresh.
 */
package view.host

import android.view.View

interface ViewHost<T : View> : ViewProvider<T> {

    fun refresh()
}
