package networking

import app.featureflags.FeatureFlagManager
import app.osu.ui.ResponseData
import app.startup.LoadResult
import edu.torneto.ohiostatecore.featureflags.Feature
import edu.torneto.ohiostatecore.model.OhioStateResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger

/**
 * Runs one content-server call and hands its response to a handler, on the IO dispatcher. A
 * failed call gives a LoadResult holding the error; a disabled feature makes no call and gives an
 * empty LoadResult.
 */
class OhioStateRequestContainer {

    suspend fun <R : ResponseData, T> callRequestCoroutineForRoom(
        networkCall: suspend () -> OhioStateResponse<R>,
        existingData: OhioStateResponse<R>? = null,
        responseHandler: suspend (OhioStateResponse<R>) -> LoadResult<T>,
        tag: String? = null,
    ): LoadResult<T> {
        val response = try {
            networkCall()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.log(tag ?: "OhioStateRequestContainer", e.message)
            return LoadResult(error = e)
        }
        // Handlers write to Room, which refuses the main thread.
        return withContext(Dispatchers.IO) { responseHandler(response) }
    }

    suspend fun <R : ResponseData, T> callRequestCoroutineForRoomWithFeatureFlag(
        networkCall: suspend () -> OhioStateResponse<R>,
        existingData: OhioStateResponse<R>? = null,
        localFlagResult: FeatureFlagManager,
        feature: Feature?,
        responseHandler: suspend (OhioStateResponse<R>) -> LoadResult<T>,
        tag: String? = null,
    ): LoadResult<T> {
        if (feature != null && !localFlagResult.isEnabled(feature)) return LoadResult()
        return callRequestCoroutineForRoom(networkCall, existingData, responseHandler, tag)
    }
}
