package edu.torneto.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import feedback.FeedbackService
import app.feedback.sendFeedbackContinuation

class FeedbackViewModel(val feedbackService: FeedbackService) : ViewModel() {
    var message: String? = null
    var email: String? = null
    var category: String? = null
    var content: String? = null
    var version: String? = null

    /**
     * Observers get read-only LiveData; the mutable holders are filled by sendFeedbackContinuation.
     */
    internal val _statusMessage = MutableLiveData<String>()
    val status: LiveData<String> = _statusMessage

    /**
     * Sends the message with the app version (category) and email; the outcome is posted to status
     * or error.
     */
    suspend fun sendFeedback(message: String, category: String?, emailAddress: String?) {
        sendFeedbackContinuation(this, message, category, emailAddress)
    }

    internal val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _error

}
