/*
 * Sends feedback through the feedback API, which is built from the authenticated Retrofit adapter,
 * and wraps each response in a LoadResult.
 */
package feedback

import app.service.BaseAlertService
import app.startup.LoadResult
import edu.torneto.feedback.FeedbackResult
import networking.OhioStateCoreService

class FeedbackService(ohioStateCoreService: OhioStateCoreService) :
    BaseAlertService(ohioStateCoreService) {

    override val api = ohioStateCoreService.authenticatedRestAdapter.create(FeedbackApi::class.java)

    suspend fun sendFeedback(
        url: String,
        feedback: String?,
        versionNumber: String?,
        email: String?
    ): LoadResult<FeedbackResult> {
        // The response is always paired with null here, and a failing call is not caught, so its
        // exception propagates out of this suspend function.
        return LoadResult(
            api.sendFeedback(
                url,
                content = feedback,
                version = versionNumber,
                email = email
            ),
            null
        )
    }
}
