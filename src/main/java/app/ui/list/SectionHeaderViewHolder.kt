/*
 * Holds a section header's container, title text and separator view, so callers can set the title
 * and show or hide the separator.
 */
package app.ui.list

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import headerbinding.SectionHeaderBinding

class SectionHeaderViewHolder(binding: SectionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    val container: LinearLayout = binding.osuHeaderContainer
    val titleText: TextView = binding.listviewSectionHeaderTextview
    val separator: View = binding.listviewSectionHeaderSummarySeparatorview
}
