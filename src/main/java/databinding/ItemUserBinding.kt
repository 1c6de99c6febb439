/*
 * Wraps a developer_selectable row, finding its container, title, subtitle and check-mark views
 * once, in the property initializers that run at construction. inflate is its only factory.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import edu.torneto.wellness.R

/**
 * View binding for developer_selectable: a developer option row with its check mark.
 */
class ItemUserBinding private constructor(private val rootView: View) : ViewBinding {
    val developerSelectableContainer: View = rootView.findViewById(R.id.developer_selectable_container)
    val developerSelectableTitleTextview: TextView = rootView.findViewById(R.id.developer_selectable_title_textview)
    val developerSelectableSubtitleTextview: TextView = rootView.findViewById(R.id.developer_selectable_subtitle_textview)
    val developerSelectableTitleTextviewCheckbox: View = rootView.findViewById(R.id.developer_selectable_title_textview_checkbox)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The layout is always inflated detached and then added by hand. If attachToParent is true
         * and parent is null, the add is skipped and the row is returned unattached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemUserBinding(inflater.inflate(R.layout.developer_selectable, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
