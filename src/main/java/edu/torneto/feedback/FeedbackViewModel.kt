package edu.torneto.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import feedback.FeedbackService
import kotlinx.coroutines.coroutineScope

class FeedbackViewModel(private val feedbackService: FeedbackService) : ViewModel() {
    var message: String? = null
    var email: String? = null
    var category: String? = null

    /**
     * The mutable holders stay private; observers only get read-only LiveData.
     */
    private val _status = MutableLiveData<String>()
    val status: LiveData<String> = _status

    /**
     * Suspends until provideFeedback returns; a failure inside it is rethrown to the caller.
     */
    suspend fun sendFeedback(message: String, category: String?, emailAddress: String?) {
        coroutineScope { feedbackService.provideFeedback(message, category, emailAddress) }
    }

    private val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _error

}
