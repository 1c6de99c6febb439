/*
 * Binds an item to a row that shows its description, followed by one underlined, clickable text
 * line for each of its links.
 */
package app.ui.list

import android.content.Context
import android.graphics.Paint
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.feedback.ClickDispatcher
import app.osu.ui.ItemViewHolder
import edu.torneto.ohiostatecore.bribetra.BribeTra
import edu.torneto.wellness.R
import viewbinding.BribeTraBinding

class BribeTraViewHolder(binding: BribeTraBinding, val actionsHandler: ActionsHandler): ItemViewHolder<BribeTra>(binding.root) {
    val alertText: TextView = binding.primaryText
    val container: LinearLayout = binding.contentLayout

    override fun onBind() {
        val context = itemView.context

        // Rows are reused, so the link views added for the previously bound item are removed
        // first; without this, links would pile up across binds.
        container.removeAllViewsInLayout()
        alertText.text = item.description

        // A null link list adds no link views, and the row then shows only the description.
        item.links?.forEach {
            val linkView = TextView(context)
            linkView.text = it
            linkView.setTextColor(ContextCompat.getColor(context, R.color.onError))
            linkView.paintFlags = linkView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // The tag holds the link string itself, which ties each view to the link it displays.
            linkView.tag = it
            linkView.setPadding(0, 40, 0, 10)
            linkView.setOnClickListener(ClickDispatcher(this))

            container.addView(linkView)
        }
    }

    companion object {
        const val TYPE_CAMPUS_ALERT = 0
    }
}
