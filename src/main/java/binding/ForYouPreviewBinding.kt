/*
 * Inflates the layout of the card that asks to turn on goal reminders. It finds the card's root
 * layout and its two buttons by id and hands them out as typed fields.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import edu.torneto.wellness.R

/**
 * Binding of layout wellness_notification_message: the manage list's card that asks to turn on
 * goal reminders, with its enable and "not now" buttons.
 */
class ForYouPreviewBinding private constructor(
    private val rootView: View,
    val cardInternalRoot: ConstraintLayout,
    val enableNotificationButton: Button,
    val notNowButton: Button
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ForYouPreviewBinding {
            val root = inflater.inflate(R.layout.wellness_notification_message, parent, false)
            // Inflates with attachToParent false and adds the view by hand when asked. With a null
            // parent, nothing is attached.
            if (attachToParent) parent?.addView(root)
            // Each view is looked up inside the inflated root, not in the parent.
            return ForYouPreviewBinding(
                root,
                root.findViewById(R.id.wellness_notification_message_root),
                root.findViewById(R.id.wellness_notification_message_enable),
                root.findViewById(R.id.wellness_notification_message_not_now)
            )
        }
    }
}
