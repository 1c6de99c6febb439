/*
 * Holds a row's container, title, subtitle and icon views for an adapter to fill; it uses the same
 * binding type as TextItemViewHolder.
 */
package app.ui.list

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import itembinding.ItemUserBinding

class ItemWithIconViewHolder(binding: ItemUserBinding) : RecyclerView.ViewHolder(binding.root) {
    val container: ConstraintLayout = binding.container
    val titleText: TextView = binding.titleText
    val subtitleText: TextView = binding.subtitleText

    val iconImage: ImageView = binding.iconImage
}
