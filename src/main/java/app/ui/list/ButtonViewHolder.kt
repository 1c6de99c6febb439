/*
 * Exposes a layout's root content view, cast to a Button, for callers to configure.
 */
package app.ui.list

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import viewbinding.OsuLayoutBinding

class ButtonViewHolder(binding: OsuLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    val button: Button = binding.contentView as Button
}
