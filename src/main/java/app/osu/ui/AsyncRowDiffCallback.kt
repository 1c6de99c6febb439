/*
 * Diffs AsyncRowWithValidation lists with the same rules as AbstractRowDiffCallback: identity is
 * view type plus id, and content is itemHash.
 */
package app.osu.ui

import androidx.recyclerview.widget.DiffUtil

class AsyncRowDiffCallback :  DiffUtil.ItemCallback<AsyncRowWithValidation>() {
    override fun areItemsTheSame(oldItem: AsyncRowWithValidation, newItem: AsyncRowWithValidation): kotlin.Boolean {
        return ((oldItem.viewType == newItem.viewType) && (oldItem.id == newItem.id))
    }

    override fun areContentsTheSame(
        oldItem: AsyncRowWithValidation,
        newItem: AsyncRowWithValidation
    ): kotlin.Boolean {
        // isValid, error and isEdit are not compared, so a change to only these produces no update
        // unless itemHash changes too.
        return oldItem.itemHash == newItem.itemHash
    }
}
