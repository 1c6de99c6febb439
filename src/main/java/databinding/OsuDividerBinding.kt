/*
 * Wraps an osu_divider view tree, whose ConstraintLayout root is the only view it exposes.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import edu.torneto.wellness.R

/** A list divider (osu_divider): a thin line in a full-width container. */
class OsuDividerBinding(val cardView: ConstraintLayout) : ViewBinding {
    override fun getRoot(): View = cardView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OsuDividerBinding {
            // Inflating against parent without attaching still gives the root layout params from
            // that parent. The cast throws if the layout's root is not a ConstraintLayout.
            val root = inflater.inflate(R.layout.osu_divider, parent, false) as ConstraintLayout
            if (attachToParent) parent?.addView(root)
            return OsuDividerBinding(root)
        }
    }
}
