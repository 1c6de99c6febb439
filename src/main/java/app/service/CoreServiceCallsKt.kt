/*
 * Wraps the core service's network calls for login, feature flags, managed JSON and push-token
 * registration, each returning a LoadResult. Every request goes through a new
 * OhioStateRequestContainer, which is given a network-call lambda and a response-handler lambda
 * that turns the response into a LoadResult. The feature and managed-JSON fetches are first gated
 * by a refresh timer kept in the user preferences repository, and they record the fetch time when
 * they succeed. hybridService calls loginWithCredentials again for a logged-in user before running
 * its block.
 */
package app.service

import android.os.Build
import app.contact.getVersionCode
import preferences.FeatureFlagStore
import app.osu.ui.ResponseData
import app.startup.DeviceName
import app.startup.LoadResult
import app.contact.TimeConstants
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.featureflags.Feature
import edu.torneto.ohiostatecore.model.AccountResponseWrapper
import edu.torneto.ohiostatecore.model.Affiliation
import edu.torneto.ohiostatecore.model.DemoUser
import edu.torneto.ohiostatecore.model.OhioStateResponse
import edu.torneto.ohiostatecore.preferences.PreferenceKey
import networking.OhioStateCoreService
import networking.OhioStateRequestContainer
import org.json.JSONException
import org.json.JSONObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sets the client's userId and stores the password before any check, so both stay set even for a
 * demo login or a failed login. A demo match needs both values non-null and equal to some
 * DemoUser's pair.
 */
suspend fun loginWithCredentials(
	service: OhioStateCoreService,
	username: String?,
	password: String?
): LoadResult<AccountResponseWrapper?> {
	service.ohioStateCoreOkHttpClient.userId = username
	service.preferences.putString(PreferenceKey.PASSWORD.getKey(), password)
	// If the username and password match a demo user account, return a faked account response
	// without making an API call.
	val user: DemoUser? = if (username != null && password != null) {
		// firstOrNull takes the first match in enum order. With no match, user is null and the
		// real account call runs.
		DemoUser.values().firstOrNull { it.username == username && it.password == password }
	} else {
		null
	}
	if (user != null) {
		// Affiliations are always added in the order alumni, staff, student, faculty. For example,
		// a user who is staff and a student gets the staff name followed by the student name.
		val affiliations: MutableList<String> = ArrayList()
		if (user.isAlum) affiliations.add(Affiliation.ALUMNI.shibbolethAffiliationName)
		if (user.isStaff) affiliations.add(Affiliation.STAFF.shibbolethAffiliationName)
		if (user.isStudent) affiliations.add(Affiliation.STUDENT.shibbolethAffiliationName)
		if (user.isFaculty) affiliations.add(Affiliation.FACULTY.shibbolethAffiliationName)
		val campuses: List<String> =
			if (user.campuses.isNotEmpty()) user.campuses.map { it.name } else emptyList()
		val accountResponse =
			AccountResponseWrapper(
				admin = false,
				affiliation = affiliations,
				campus = campuses.toMutableList(),
				firstName = user.firstName,
				osuid = user.osuId,
				username = user.username,
				demoUser = true
			)
		val ohioStateResponse = OhioStateResponse(accountResponse)
		// Returns the faked account data with no error and without any network call.
		return LoadResult(ohioStateResponse.data, null)
	}
	val requestContainer = OhioStateRequestContainer()
	// Perform the API call for non-demo user accounts.
	return requestContainer.callRequestCoroutineForRoom(
		networkCall = { service.accountRequest("v2/account") },
		responseHandler = { service.loginResponseHandler(it) }
	)
}

/**
 * Returns an empty LoadResult when the last load, stored under LAST_DISABLED_FEATURES_LOAD, was
 * less than five minutes ago. On success it marks network features as loaded, records the time and
 * replaces the disabled-feature set, using an empty set when the response list is null.
 */
suspend fun getDisabledNetworkFeatures(service: OhioStateCoreService): LoadResult<Boolean> {
	val dataStoreKey = DataStorePreferenceKey.LAST_DISABLED_FEATURES_LOAD
	val restPath = "v3/features"
	val shouldCall = FeatureFlagStore.isRefreshDue(
		dataStoreKey,
		service.userPreferencesRepository,
		TimeConstants.FIVE_MINUTE_MILLIS
	)
	if (!shouldCall) return LoadResult()

	val isLoggedIn = service.user.isAuthenticated
	return OhioStateRequestContainer().callRequestCoroutineForRoom(
		networkCall = { service.alumniAuthApi().getJson(restPath) },
		responseHandler = {
			FeatureFlagStore.saveBoolean(DataStorePreferenceKey.NETWORK_FEATURES_LOADED, service.userPreferencesRepository, true)
			FeatureFlagStore.saveLong(DataStorePreferenceKey.LAST_DISABLED_FEATURES_LOAD, service.userPreferencesRepository, System.currentTimeMillis())
			val disabledNetworkFeatures = it.data.disabledFeatures
			FeatureFlagStore.saveStringSet(DataStorePreferenceKey.NETWORK_FEATURE_DISABLED, service.userPreferencesRepository, disabledNetworkFeatures?.toSet() ?: setOf())
			val users = it.data.users
			if (users != null && service.user.isLoggedIn()) {
				// find takes the first entry whose username matches. When nothing matches, the
				// user's allowed features are set to an empty list.
				val authenticatedEntry = users.find { role -> role.username == service.user.username }
				service.user.setAllowedFeatures(authenticatedEntry?.features?.toMutableList() ?: ArrayList())
			}
			LoadResult()
		}
	)
}

/**
 * Builds the path by prefixing restUrl, so "x" becomes "v3/managed-json/x". The call is skipped
 * with an empty LoadResult until refreshTimerMillis has passed since the time stored under
 * dataStoreKey. The flag, the feature flag manager and existingData go to the container, and
 * success stores the current time under dataStoreKey to restart the timer.
 */
suspend fun <T : ResponseData> getJsonManagerByKey(
	service: OhioStateCoreService,
	restUrl: String,
	dataStoreKey: DataStorePreferenceKey,
	refreshTimerMillis: Long,
	existingData: OhioStateResponse<T>? = null,
	flag: Feature? = Feature.MANAGED_JSON,
	fetcher: suspend (url: String) -> OhioStateResponse<T>
): LoadResult<T> {

	val restPath = "v3/managed-json/$restUrl"

	val shouldCall = FeatureFlagStore.isRefreshDue(dataStoreKey,
		service.userPreferencesRepository,
		refreshTimerMillis)
	if (!shouldCall) return LoadResult()

	val flagResult = service.featureFlagManager

	return OhioStateRequestContainer().callRequestCoroutineForRoomWithFeatureFlag(
		networkCall = { fetcher(restPath) },
		responseHandler = {
			FeatureFlagStore.saveLong(dataStoreKey, service.userPreferencesRepository, System.currentTimeMillis())
			LoadResult(
				data = it.data
			)
		},
		localFlagResult = flagResult,
		feature = flag,
		existingData = existingData,
		tag = null
	)
}

/**
 * Unlike the top-level variant, a call that is not yet due returns isUpToDateData = true, which
 * lets callers tell a skipped fetch from an empty one. The feature is always MANAGED_JSON.
 */
@Suppress("SameParameterValue")
suspend fun <T : ResponseData> OhioStateCoreService.getJsonManagerByKey(
	restUrl: String?,
	dataStoreKey: DataStorePreferenceKey,
	localStore: String?,
	forceRefresh: Boolean,
	refreshTimerMillis: Long,
	existingData: OhioStateResponse<T>?,
	fetcher: suspend (url: String?) -> OhioStateResponse<T>
): LoadResult<T?>
{
	val restPath = "v3/managed-json/$restUrl"

	val shouldCall = FeatureFlagStore.isRefreshDue(dataStoreKey,
		userPreferencesRepository,
		refreshTimerMillis)
	if (!shouldCall) return LoadResult(isUpToDateData = true)

	return OhioStateRequestContainer().callRequestCoroutineForRoomWithFeatureFlag(
		networkCall = { fetcher(restPath) },
		localFlagResult = featureFlagManager,
		feature = Feature.MANAGED_JSON,
		existingData = existingData,
		responseHandler = {
			FeatureFlagStore.saveLong(dataStoreKey, userPreferencesRepository, System.currentTimeMillis())
			LoadResult(data = it.data)
		}
	)
}

/**
 * For a logged-in user, this logs in again with the stored username and password first. The login
 * result is ignored, so block runs whether or not the login succeeded.
 */
suspend fun hybridService(service: OhioStateCoreService, block: suspend () -> Unit) {
	if (!service.user.isLoggedIn()) {
		block()
	} else {
		val username = service.user.username
		val password = service.user.getPassword()
		loginWithCredentials(service, username, password)
		block()
	}
}

/**
 * Sends a body shaped as {"configuration": {...}} with the platform, device details, app version
 * and push token. If a put throws JSONException, the remaining keys are skipped and the partly
 * built object is still sent.
 */
suspend fun submitPushNotificationToken(
	service: OhioStateCoreService,
	pushNotificationToken: String
): LoadResult<Boolean?> {
	// Get the device configuration
	val deviceName = DeviceName(service.context)
	val deviceConfiguration = JSONObject()
	val configuration = JSONObject()
	// Sits outside the try, so any exception from getPackageInfo reaches the caller.
	val packageInfo = service.context.packageManager.getPackageInfo(service.context.packageName, 0)
	try {
		configuration.put("platform", "Android")
		configuration.put("device", deviceName.getDeviceName())
		configuration.put("deviceName", deviceName.getDeviceName())
		configuration.put("osVersion", Build.VERSION.RELEASE)
		configuration.put("appPackage", service.context.packageName)
		configuration.put("appVersion", packageInfo.versionName)
		configuration.put("appBuild", service.context.getVersionCode())
		configuration.put("pushToken", pushNotificationToken)
		deviceConfiguration.put("configuration", configuration)
	} catch (e: JSONException) {
		e.printStackTrace()
	}

	// Submit the device configuration request to the service
	val requestBody = deviceConfiguration.toString()
		.toRequestBody("application/json".toMediaTypeOrNull())
	val isLoggedIn = service.user.isAuthenticated

	// On success, stores the returned deviceId and token on the HTTP client for later requests and
	// returns true.
	return OhioStateRequestContainer().callRequestCoroutineForRoom(
		networkCall = { service.alumniAuthApi().postJson("v2/device/registration", requestBody) },
		responseHandler = {
			service.ohioStateCoreOkHttpClient.deviceId = it.data.deviceId
			service.ohioStateCoreOkHttpClient.deviceToken = it.data.token
			LoadResult(true, null)
		}
	)
}
