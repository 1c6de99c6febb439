/*
 * Shows a SystemMessage as an error row with its title and a retry button that is visible only
 * when allowRetry is true. The whole row and the retry button each get an ActionClickListener,
 * built from the holder and the actions handler and set once in init.
 */
package app.systemmessages

import app.alerts.AlertActions
import android.view.View
import android.widget.Button
import android.widget.TextView
import edu.torneto.ohiostatecore.systemmessages.SystemMessage
import app.osu.ui.ItemViewHolder
import viewbinding.OsuErrorMessageBinding

class SystemMessageViewHolder(
    binding: OsuErrorMessageBinding,
    actionsHandler: AlertActions) :
    ItemViewHolder<SystemMessage>(binding.root) {

    val titleView : TextView = binding.osuErrorMessageErrorTextview
    val retryButton : Button = binding.osuErrorMessageTryagainButton

    init {
        itemView.setOnClickListener(ActionClickListener(this, actionsHandler))
        retryButton.setOnClickListener(ActionClickListener(actionsHandler, this))
    }

    override fun onBind() {
        titleView.text = item.title

        if (item.allowRetry) {
            retryButton.visibility = View.VISIBLE
        } else {
            retryButton.visibility = View.GONE
        }
    }
}
