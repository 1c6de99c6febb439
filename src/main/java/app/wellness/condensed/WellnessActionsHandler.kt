package app.wellness.condensed

import app.wellness2.WellnessSupportView
import goals.home.ActionButtonListener
import goals.home.GoalToggleListener

/**
 * One object serves the support, goal toggle and action button callbacks for every row.
 */
interface WellnessActionsHandler: WellnessSupportView, GoalToggleListener, ActionButtonListener {
    fun onOpenSection()
    fun onRefresh()
    fun onDismiss()

    /**
     * The progress circle reports the angle it animates to.
     */
    fun onProgressChanged(angle: Int)
}
