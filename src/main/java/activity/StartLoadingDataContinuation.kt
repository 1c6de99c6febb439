/*
 * Runs one load cycle: it marks loading with an empty result, fetches on IO while publishing any
 * error to errors, then applies the result with loading off.
 */
package activity

import androidx.lifecycle.viewModelScope
import app.startup.LoadResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun OhioStateCoreActivityViewModel.startLoadingData(){
    viewModelScope.launch {
        applyResponse(LoadResult<Any>(), true)

        val response = withContext(Dispatchers.IO) {
            val response = fetchResponse()
            this@startLoadingData.errors.value = response.error
            response
        }

        applyResponse(response, false)
    }
}
