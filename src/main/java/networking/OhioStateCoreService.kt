package networking

import android.content.Context
import app.contact.OSUDateFormat
import app.featureflags.FeatureFlagManager
import app.net.json.JsonConverterFactory
import app.osu.ui.AppUserState
import app.osu.ui.ResponseData
import app.secure.SecureStorage
import app.service.AlumniAuthApi
import app.startup.LoadResult
import com.squareup.moshi.Moshi
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.model.AccountResponseWrapper
import edu.torneto.ohiostatecore.model.OhioStateResponse
import edu.torneto.ohiostatecore.networking.ServerEnvironmentEnum
import edu.torneto.wellness.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import preferences.UserPreferencesRepository
import preferences.getIntPreference
import retrofit2.Retrofit

/**
 * The content server's services: Retrofit on the authenticated client, with the app's Moshi.
 */
class OhioStateCoreService(
    val context: Context,
    val moshi: Moshi,
    val ohioStateCoreOkHttpClient: OhioStateCoreOkHttpClient,
    val featureFlagManager: FeatureFlagManager,
    val user: AppUserState,
    /** The OhioStateCoreRepository (app.database.DaoHolder), typed as such once DaoHolder compiles. */
    val repository: Any?,
    val dateFormat: OSUDateFormat,
    val userPreferencesRepository: UserPreferencesRepository,
    val preferences: SecureStorage,
) {
    /** Built against the base URL of the server setting in force when it is first used. */
    val authenticatedRestAdapter: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(runBlocking(Dispatchers.IO) { getContentServerBaseUrl(userPreferencesRepository) })
            .client(ohioStateCoreOkHttpClient.authClient)
            .addConverterFactory(JsonConverterFactory(moshi, false, false, false))
            .build()
    }

    private val alumniAuthApi by lazy { authenticatedRestAdapter.create(AlumniAuthApi::class.java) }

    fun alumniAuthApi(): AlumniAuthApi = alumniAuthApi

    suspend fun accountRequest(url: String): OhioStateResponse<AccountResponseWrapper> = alumniAuthApi.getAccount(url)

    fun loginResponseHandler(response: OhioStateResponse<AccountResponseWrapper>): LoadResult<AccountResponseWrapper?> =
        LoadResult(response.data)

    suspend fun <T : ResponseData> asyncPostWithJsonBody(url: String, json: JSONObject): OhioStateResponse<T> {
        val body = json.toString().toRequestBody("application/json".toMediaType())
        @Suppress("UNCHECKED_CAST")
        return alumniAuthApi.postJsonBody(url, body) as OhioStateResponse<T>
    }

    companion object {
        /**
         * Settings: the content server's base URLs by ServerEnvironmentEnum, and the identity
         * provider's ECP address, from R.array.content_server_urls and R.string.idp_ecp_url unless
         * set before the client starts (tests point them at the stand-in server).
         */
        var serverUrls: List<String>? = null
        var ecpUrl: String? = null
        val testServerUrl get() = serverUrls?.get(ServerEnvironmentEnum.TEST.ordinal)

        fun loadSettings(context: Context) {
            if (serverUrls == null) serverUrls = context.resources.getStringArray(R.array.content_server_urls).toList()
            if (ecpUrl == null) ecpUrl = context.getString(R.string.idp_ecp_url)
        }

        /** TEST or PRODUCTION, from the developer setting SERVER_ENDPOINT. */
        @JvmStatic
        suspend fun getContentServerBaseUrl(dataStore: UserPreferencesRepository): String {
            val endpoint = getIntPreference(DataStorePreferenceKey.SERVER_ENDPOINT, dataStore).first()
                ?: ServerEnvironmentEnum.PRODUCTION.ordinal
            return serverUrls!![endpoint]
        }
    }
}
