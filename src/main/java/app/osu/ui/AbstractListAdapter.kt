/*
 * Base for list adapters whose rows are diffed by the given DiffUtil.ItemCallback and may use any
 * RecyclerView.ViewHolder subtype.
 */
package app.osu.ui

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractListAdapter<T>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, RecyclerView.ViewHolder>(diffCallback)
