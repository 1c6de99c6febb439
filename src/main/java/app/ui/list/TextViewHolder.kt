/*
 * Sets a single TextView's text to the bound string item each time the row is bound.
 */
package app.ui.list

import android.widget.TextView
import app.osu.ui.ItemViewHolder
import viewbinding.OsuTextBinding

class TextViewHolder(binding: OsuTextBinding) : ItemViewHolder<String>(binding.root) {
    var textView: TextView = binding.primaryText

    override fun onBind() {
        textView.text = item
    }
}
