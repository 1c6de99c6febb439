/*
 * Saves the feedback fields on the view model and sends them on the IO dispatcher. It then posts
 * the request's error, which may be null, and on success also posts a status message.
 */
package app.feedback

import edu.torneto.feedback.FeedbackViewModel
import feedback.FeedbackResultMapper
import feedback.SendFeedbackCoroutine
import app.startup.LoadResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import networking.OhioStateRequestContainer

suspend fun sendFeedbackContinuation(model: FeedbackViewModel, content: String, version: String?, category: String?) {
    return withContext(Dispatchers.IO) {
        model.content = content
        model.version = version
        model.category = category
        // category is passed as the parameter, while content and version are read back from the
        // model just after being set.
        val result = OhioStateRequestContainer().callRequestCoroutineForRoom(SendFeedbackCoroutine(model.feedbackService, "v2/feedback/send", model.content, model.version, category), null, FeedbackResultMapper(), null)
        // The cast throws if the mapped result is not a LoadResult.
        val loadResult = result as LoadResult<*>
        val error = loadResult.error
        val errorData = model._error
        // postValue is used because this code runs on an IO thread. Posting a null error also
        // clears any earlier error shown to observers.
        errorData.postValue(error)
        if (error == null) {
            model._statusMessage.postValue("Feedback successfully sent.")
        }
        Unit
    }
}
