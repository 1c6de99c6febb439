/*
 * Hand-written view binding for the section header layout: inflate builds the row, adds it to the
 * parent when asked, and looks up the title text and separator by id.
 */
package headerbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import edu.torneto.wellness.R

/** A list section header (section_header): title text over a separator line. */
class SectionHeaderBinding(
    val osuHeaderContainer: LinearLayout,
    val listviewSectionHeaderTextview: TextView,
    val listviewSectionHeaderSummarySeparatorview: View
) : ViewBinding {
    override fun getRoot(): View = osuHeaderContainer

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SectionHeaderBinding {
            val root = inflater.inflate(R.layout.section_header, parent, false) as LinearLayout
            // The layout is inflated unattached so its root can be cast and kept; with
            // attachToParent true and a null parent nothing is added.
            if (attachToParent) parent?.addView(root)
            return SectionHeaderBinding(
                root,
                root.findViewById(R.id.listview_section_header_textview),
                root.findViewById(R.id.listview_section_header_summary_separatorview)
            )
        }
    }
}
