/*
 * View holder that stores the item and then calls onBind, so onBind can read it; item is lateinit,
 * so reading it before the first bind throws.
 */
package app.osu.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder<T : Any>(view: View) : RecyclerView.ViewHolder(view) {

    lateinit var item : T

    open fun bind(item: T) {
        this.item = item
        onBind()
    }
    abstract fun onBind()
}
