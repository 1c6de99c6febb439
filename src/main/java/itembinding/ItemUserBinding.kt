/*
 * Hand-written view binding for the item_user row: inflate builds the layout unattached, adds it
 * to the parent only when asked, and hands the constraint root with its title, subtitle and icon
 * views to the constructor; getRoot returns that root.
 */
package itembinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import edu.torneto.wellness.R

/** A list row (item_user): title and subtitle beside an icon. */
class ItemUserBinding(
    val container: ConstraintLayout,
    val titleText: TextView,
    val subtitleText: TextView,
    val iconImage: ImageView
) : ViewBinding {
    override fun getRoot(): View = container

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemUserBinding {
            val root = inflater.inflate(R.layout.item_user, parent, false) as ConstraintLayout
            // With attachToParent true and a null parent, nothing is added and no error is raised.
            if (attachToParent) parent?.addView(root)
            return ItemUserBinding(
                root,
                root.findViewById(R.id.item_user_title),
                root.findViewById(R.id.item_user_subtitle),
                root.findViewById(R.id.item_user_icon)
            )
        }
    }
}
