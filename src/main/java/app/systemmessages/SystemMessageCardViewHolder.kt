/*
 * Shows a SystemMessage as a card with its title, an optional body, an optional link label and a
 * dismiss control, and reports taps to AlertActions. Listeners are set once in init: a tap on the
 * card calls onCardClicked and a tap on the dismiss button calls onCardDismissed. Each passes this
 * holder so the handler can read its item. onBind sets each view's visibility in both branches, so
 * a view hidden for one item shows again when another item is bound to the same holder.
 */
package app.systemmessages

import app.alerts.AlertActions
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import edu.torneto.ohiostatecore.systemmessages.SystemMessage
import app.osu.ui.ItemViewHolder
import viewbinding.SystemMessageCardBinding

class SystemMessageCardViewHolder(
    binding: SystemMessageCardBinding,
    val actionsHandler: AlertActions) :
    ItemViewHolder<SystemMessage>(binding.root) {

    val titleView : TextView = binding.osuCardSystemMessagePrimaryTextview
    val bodyView : TextView = binding.osuCardSystemMessageBodyTextview
    val linkView : TextView = binding.osuCardSystemMessageLinkTextview
    val dismissButton : Button = binding.osuCardSystemMessageDismissButton
    val dismissImageView : ImageView = binding.osuCardSystemMessageDismissImageview

    init {
        itemView.setOnClickListener(CardClickListener(this, ClickSource.CLICK))
        dismissButton.setOnClickListener(CardClickListener(this, ClickSource.DISMISS))
    }

    override fun onBind() {
        titleView.text = item.title

        if (item.body.isNullOrBlank()) {
            bodyView.visibility = View.GONE
        } else {
            bodyView.text = item.body
            bodyView.visibility = View.VISIBLE
        }

        // Both a link and a label are needed; for example, a link with a blank label hides the
        // row, and only the label is shown as text.
        if (item.link.isNullOrBlank() || item.linkLabel.isNullOrBlank()) {
            linkView.visibility = View.GONE
        } else {
            linkView.text = item.linkLabel
            linkView.visibility = View.VISIBLE
        }

        if (item.isDismissible) {
            dismissButton.visibility = View.VISIBLE
            dismissImageView.visibility = View.VISIBLE

        } else {
            dismissButton.visibility = View.GONE
            dismissImageView.visibility = View.GONE
        }
    }



    //Binding to ClickSource enum catches clicks for the entire view and 'dismiss' button
    private class CardClickListener(
        val viewHolder: SystemMessageCardViewHolder,
        private val source: ClickSource) : View.OnClickListener{

        /**
         * The clicked view is ignored; the action comes from the source fixed at construction.
         */
        override fun onClick(v: View?) {

            when(source) {
                ClickSource.CLICK -> {
                    viewHolder.actionsHandler.onCardClicked(viewHolder)
                }

                ClickSource.DISMISS -> {
                    viewHolder.actionsHandler.onCardDismissed(viewHolder)
                }
            }
        }
    }

    private enum class ClickSource {
        CLICK, DISMISS
    }
}
