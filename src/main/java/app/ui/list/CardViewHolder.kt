/*
 * Holds references to a card layout's container, title, action, see-all and download views, so
 * callers can fill them without repeated lookups.
 */
package app.ui.list

import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import databinding.OsuSubheadingBinding as CardBinding

class CardViewHolder(binding: CardBinding) : RecyclerView.ViewHolder(binding.root) {
    val container: ConstraintLayout = binding.osuCardWithSubheadingAndListContainer
    val actionButton: Button = binding.osuCardWithSubheadingAndListFullWidthButtonButton
    val titleText: TextView = binding.osuCardWithSubheadingAndListSubheaderTextView
    val seeAllButton: TextView = binding.osuCardWithSubheadingAndListSeeallButton
    val downloadButton: ImageButton = binding.osuCardWithSubheadingAndListDownloadImageview

    init {
        // The title is marked as an accessibility heading once, at construction, so screen reader
        // users can jump between cards by heading.
        ViewCompat.setAccessibilityHeading(titleText, true)
    }
}
