/*
 * A view binding for the support row. inflate builds the layout, adds it to the parent if asked,
 * and looks up the icon, title and subtitle views once.
 */
package app.wellness.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import edu.torneto.wellness.R

/**
 * Binding of layout wellness_support_minimal: a support article's coloured symbol, title and
 * subtitle on the condensed home.
 */
class SectionHeaderBinding private constructor(
    private val rootView: View,
    val wellnessSupportMinimalTitleIcon: ImageView,
    val wellnessSupportMinimalTitle: TextView,
    val wellnessSupportMinimalSubtitle: TextView
) : ViewBinding {
    /**
     * This returns the root view built by inflate.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SectionHeaderBinding {
            // The layout is inflated unattached so the layout's own root comes back; attaching is
            // left to the next line.
            val root = inflater.inflate(R.layout.wellness_support_minimal, parent, false)
            // If the parent is null, the view stays detached even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return SectionHeaderBinding(
                root,
                root.findViewById(R.id.wellness_support_minimal_title_icon),
                root.findViewById(R.id.wellness_support_minimal_title),
                root.findViewById(R.id.wellness_support_minimal_subtitle)
            )
        }
    }
}
