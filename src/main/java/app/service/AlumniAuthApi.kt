package app.service

import edu.torneto.ohiostatecore.OsuPushNotificationResponseWrapper
import edu.torneto.ohiostatecore.authentication.AlumniResetPasswordResponse
import edu.torneto.ohiostatecore.featureflags.DisabledNetworkResponse
import edu.torneto.ohiostatecore.model.AccountResponseWrapper
import edu.torneto.ohiostatecore.model.OhioStateResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The content server's account calls, and the base of the other service APIs.
 */
interface AlumniAuthApi {
    @GET
    suspend fun getAccount(@Url url: String): OhioStateResponse<AccountResponseWrapper>

    /** The disabled and per-user features (v3/features). */
    @GET
    suspend fun getJson(@Url url: String): OhioStateResponse<DisabledNetworkResponse>

    /** Device registration. */
    @POST
    suspend fun postJson(@Url url: String, @Body body: RequestBody): OhioStateResponse<OsuPushNotificationResponseWrapper>

    /** The alumni password reset. */
    @POST
    suspend fun postJsonBody(@Url url: String, @Body body: RequestBody): OhioStateResponse<AlumniResetPasswordResponse>
}
