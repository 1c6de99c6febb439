/*
 * Tells ListAdapter how to diff AbstractRow lists: rows are the same item when view type and id
 * match, and unchanged when itemHash matches.
 */
package app.osu.ui

import androidx.recyclerview.widget.DiffUtil

class AbstractRowDiffCallback :  DiffUtil.ItemCallback<AbstractRow>() {
    override fun areItemsTheSame(oldItem: AbstractRow, newItem: AbstractRow): kotlin.Boolean {
        return ((oldItem.viewType == newItem.viewType) && (oldItem.id == newItem.id))
    }

    override fun areContentsTheSame(
        oldItem: AbstractRow,
        newItem: AbstractRow
    ): kotlin.Boolean {
        // storedObject is not compared, so a changed payload with the same hash is not rebound.
        return oldItem.itemHash == newItem.itemHash
    }
}
