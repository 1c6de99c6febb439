/*
 * Declares a Retrofit call that posts feedback content, a version and an email as a form-encoded
 * body to a URL given on each call.
 */
package feedback

import app.service.AlumniAuthApi
import edu.torneto.feedback.FeedbackResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface FeedbackApi : AlumniAuthApi {
    @POST
    @FormUrlEncoded
    suspend fun sendFeedback(
        @Url url: String,
        @Field("content") content: String?,
        @Field("version") version: String?,
        @Field("email") email: String?
    ): FeedbackResult
}
