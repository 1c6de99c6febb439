package app.feedback

import app.osu.ui.AppUserState

interface FeedbackListener {
    val session: AppUserState
    /**
     * Receives the typed message, the email field's text and a category.
     */
    fun submitFeedback(message: String, email: String, category: String)
    fun dismiss()
}
