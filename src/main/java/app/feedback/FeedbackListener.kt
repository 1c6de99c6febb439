package app.feedback

import app.osu.ui.AppUserState

interface FeedbackListener {
    val session: AppUserState
    /**
     * Receives the typed message, the app version (category) and the email field's text.
     */
    fun submitFeedback(message: String, category: String?, email: String)
    fun showEmergencyCallDialog()
}
