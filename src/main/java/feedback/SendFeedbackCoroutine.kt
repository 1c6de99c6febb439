package feedback

import edu.torneto.feedback.FeedbackResult
import edu.torneto.ohiostatecore.model.OhioStateResponse

/** The network call of a feedback post: the form sent through the service's sendFeedback. */
class SendFeedbackCoroutine(
    private val service: FeedbackService,
    private val url: String,
    private val content: String?,
    private val version: String?,
    private val email: String?
) : suspend () -> OhioStateResponse<FeedbackResult> {
    override suspend fun invoke(): OhioStateResponse<FeedbackResult> =
        OhioStateResponse(service.sendFeedback(url, content, version, email).data ?: FeedbackResult())
}
