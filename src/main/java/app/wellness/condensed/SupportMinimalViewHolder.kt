/*
 * Binds an article's symbol, title and subtitle into a section-header row. The icon tint and the
 * click handling are set once per holder in init, while onBind only swaps the image and the texts
 * for each item.
 */
package app.wellness.condensed

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.feedback.ClickDispatcher
import app.osu.ui.ItemViewHolder
import app.wellness.databinding.SectionHeaderBinding
import app.wellness2.WellnessSupportView
import edu.torneto.ohiostatecore.rallavik.RallaVikArticle
import edu.torneto.wellness.R

class SupportMinimalViewHolder(
    binding: SectionHeaderBinding,
    @ColorRes colorRes: Int,
    val actionsHandler: WellnessSupportView
) : ItemViewHolder<RallaVikArticle>(binding.root) {

    internal val icon: ImageView
    internal val title: TextView
    internal val subtitle: TextView

    init {
        this.icon = binding.wellnessSupportMinimalTitleIcon
        this.title = binding.wellnessSupportMinimalTitle
        this.subtitle = binding.wellnessSupportMinimalSubtitle

        // Set color from resource on icon.
        val context = binding.root.context
        // The tint stays on the ImageView, so every image set later in onBind is drawn in this
        // color.
        icon.setColorFilter(ContextCompat.getColor(context, colorRes))

        // Because it is set only at construction, one listener serves every item this holder
        // binds.
        binding.root.setOnClickListener(ClickDispatcher(this))
    }

    override fun onBind() {
        val symbolId = item.symbolDrawable
        // A null symbol shows the layout's default icon, so no image from an earlier bind remains.
        if (symbolId != null) {
            icon.setImageResource(symbolId.toInt())
        } else {
            icon.setImageResource(R.drawable.ic_wellness_icon)
        }
        title.text = item.title
        subtitle.text = item.subtitle
    }

    companion object {

        internal val VIEW_TYPE = 0
    }
}
