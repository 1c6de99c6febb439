/*
 * Inflates divider and subheading list holders from their bindings, then adjusts margins and
 * button visibility on each holder before returning it; the view is attached to the parent only
 * when the caller asks.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import app.contact.dimenToPx
import app.contact.setHorizontalMarginRes
import databinding.OsuDividerBinding
import databinding.OsuSubheadingBinding
import edu.torneto.wellness.R
import app.ui.list.CardViewHolder
import app.ui.list.DividerViewHolder

object ViewBinders {

    fun inflateDivider(
        parent: ViewGroup,
        attachToParent: Boolean,
        isFirst: Boolean = false
    ): DividerViewHolder {
        return DividerViewHolder(
            OsuDividerBinding.inflate(LayoutInflater.from(parent.context), parent, attachToParent)
        ).apply {
            // Only the first divider gets an extra top margin, and the cast requires the parent to
            // supply MarginLayoutParams, otherwise it throws ClassCastException.
            if (isFirst) {
                val topMargin = container.context.dimenToPx(R.dimen.outside_margin)
                (container.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
            }
        }
    }

    fun inflateSubheading(parent: ViewGroup, attachToParent: Boolean): CardViewHolder {
        return CardViewHolder(
            OsuSubheadingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                attachToParent
            )
        ).apply {
            container.setHorizontalMarginRes(R.dimen.outside_margin_large)
            val topMargin = itemView.context
                .dimenToPx(R.dimen.outside_margin_large)
            val bottomMargin = itemView.context
                .dimenToPx(R.dimen.outside_margin)
            // updateMargins changes only top and bottom, so the horizontal margin set just above
            // is kept, giving a large top margin and a normal bottom margin.
            container.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                updateMargins(top = topMargin, bottom = bottomMargin)
            }
            // All three buttons are hidden here, so a caller that needs one must set its
            // visibility back.
            actionButton.visibility = View.GONE
            downloadButton.visibility = View.GONE
            seeAllButton.visibility = View.GONE
        }
    }

}
