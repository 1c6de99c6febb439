package app.wellness2

import app.ui.list.ActionsHandler
import foryou.ui.BaseView

/**
 * Combines BaseView and ActionsHandler and adds only refreshContent.
 */
interface WellnessSupportView : BaseView, ActionsHandler {

    fun refreshContent()

    /** A support row's click, as ClickDispatcher hands it on: opens that article. */
    fun onArticleSelected(articleIdentifier: String?)

    /** The feedback row's click: refreshContent is where the screen goes to feedback. */
    override fun onFeedbackClicked() = refreshContent()

    /** The feedback row's click, as ClickDispatcher hands it on. */
    fun onClick() = onFeedbackClicked()
}
