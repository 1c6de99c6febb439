package app.wellness.condensed

import android.view.View

/**
 * Click on one of the condensed home's section buttons: 0 is the articles' "see all" (the explore
 * list), 1 the goals' "see all" and 2 the plan description.
 */
class ActionClickListener(private val adapter: WellnessRowAdapter, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> adapter.actionsHandler.onRefresh()
            1 -> adapter.actionsHandler.onOpenSection()
            2 -> adapter.actionsHandler.onDismiss()
        }
    }
}
