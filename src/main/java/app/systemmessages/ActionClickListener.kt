package app.systemmessages

import android.view.View
import app.alerts.AlertActions

/**
 * Clicks on an app-error row: built (holder, handler) for the row itself, which dismisses the
 * error, and (handler, holder) for its retry button.
 */
class ActionClickListener private constructor(
    private val holder: SystemMessageViewHolder,
    private val handler: AlertActions,
    private val retry: Boolean
) : View.OnClickListener {

    constructor(holder: SystemMessageViewHolder, handler: AlertActions) : this(holder, handler, false)

    constructor(handler: AlertActions, holder: SystemMessageViewHolder) : this(holder, handler, true)

    override fun onClick(v: View?) {
        if (retry) handler.onTryAgain() else handler.onDismissAlert(holder.item)
    }
}
