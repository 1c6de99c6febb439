package feedback

import app.startup.LoadResult
import edu.torneto.feedback.FeedbackResult
import edu.torneto.ohiostatecore.model.OhioStateResponse

/** Turns the server's feedback answer into a LoadResult; an error the answer names becomes its error. */
class FeedbackResultMapper : suspend (OhioStateResponse<FeedbackResult>) -> LoadResult<FeedbackResult> {
    override suspend fun invoke(response: OhioStateResponse<FeedbackResult>): LoadResult<FeedbackResult> =
        LoadResult(response.data, response.data.error?.let { IllegalStateException(it) })
}
