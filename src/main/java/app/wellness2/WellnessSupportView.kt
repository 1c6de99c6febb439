package app.wellness2

import app.ui.list.ActionsHandler
import foryou.ui.BaseView

/**
 * Combines BaseView and ActionsHandler and adds only refreshContent.
 */
interface WellnessSupportView : BaseView, ActionsHandler {

    fun refreshContent()
}
