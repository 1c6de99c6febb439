package app.alumni.auth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.app.ui.DialogButtonListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import edu.torneto.ohiostatecore.analytics.AnalyticsEventName
import edu.torneto.ohiostatecore.authentication.AlumniAuthForgotPasswordFragment
import edu.torneto.ohiostatecore.authentication.AlumniResetPasswordResponse
import edu.torneto.ohiostatecore.featureflags.Feature
import networking.OhioStateRequestContainer
import app.startup.LoadResult
import org.json.JSONObject
import app.osu.ui.ResponseData
import app.service.BaseAlertService
import edu.torneto.ohiostatecore.model.OhioStateResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/** Posts the JSON object to the path through the service's API; the reset answer comes back typed. */
@Suppress("UNCHECKED_CAST")
suspend fun <T : ResponseData> BaseAlertService.asyncPostWithJsonBody(path: String, json: JSONObject): OhioStateResponse<T> =
    api.postJsonBody(path, json.toString().toRequestBody("application/json".toMediaTypeOrNull())) as OhioStateResponse<T>

/**
 * Requests a password reset for the given e-mail address and shows the returned message in a dialog.
 */
suspend fun AlumniAuthForgotPasswordFragment.resetPassword(username: String) {
    val service = coreService
    val json = JSONObject()
    json.put("email", username)
    // Posts {"email": username} to the reset endpoint, gated by the ALUMNI_AUTH feature flag.
    val requestResult = OhioStateRequestContainer().callRequestCoroutineForRoomWithFeatureFlag(
        { service.asyncPostWithJsonBody<AlumniResetPasswordResponse>("v2/alumni/reset-password", json) },
        null,
        service.featureFlagManager,
        Feature.ALUMNI_AUTH,
        { LoadResult(it.data) },
        null,
    )
    // A failed call or a response without a message shows nothing and logs no event. The event is
    // logged only just before the dialog.
    requestResult.data?.resetPassword?.message?.also { message ->
        analyticsTracker.logEvent(
            AnalyticsEventName.ALUMNI_AUTH_FORGOT_PASSWORD,
            osuScreen.analyticsScreen,
            null,
        )
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Reset Confirmation")
            .setMessage(message)
            .setPositiveButton("Close",
                DialogButtonListener(this)
            )
            .show()
    }


}

/**
 * The block that ForgotPasswordClickListener launches; the trailing argument is the unused continuation slot of that
 * call.
 */
class ResetPasswordCoroutine(
    private val fragment: AlumniAuthForgotPasswordFragment,
    private val username: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.resetPassword(username)
}
