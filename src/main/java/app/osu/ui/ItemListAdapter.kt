package app.osu.ui

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import logging.AppLogger

abstract class ItemListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items : List<T> = emptyList()
        @JvmName("replaceItems") set

    val currentItems: List<T> get() = items

    fun getItem(position: Int): T = items[position]

    fun setItems(items: List<T>) = updateItems(items)

    /** A null list shows no rows. */
    fun submitList(items: List<T>?) = updateItems(items ?: emptyList())

    override fun getItemCount(): kotlin.Int {
        return items.size
    }

    /**
     * Replaces the whole list and rebinds every row; no diffing is done.
     */
    open fun updateItems(items : List<T>) {
        this.items = items
        // Exceptions from notifying, such as during a layout pass, are logged and the notification is posted to run afterwards.
        try {
            notifyDataSetChanged()
        } catch (e: Exception) {
            AppLogger.log(e.message)
            Handler(Looper.getMainLooper()).post { notifyDataSetChanged() }
        }
    }
}
