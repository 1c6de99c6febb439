/*
 * Get and set functions over the core activity's properties, its view model's loading state and a
 * load result's value and error; each reads or writes the property directly, with no logic of its
 * own.
 */
package activity

// Getter-style names the activity's helpers call for the activity's properties.
fun OhioStateCoreActivity.getCoreService() = coreService.ohioStateCoreService

fun OhioStateCoreActivity.getUser() = user

fun OhioStateCoreActivity.getUserPreferencesRepository() = userPreferencesRepository

fun OhioStateCoreActivity.getMainViewModel() = viewModel

fun OhioStateCoreActivity.getIsFetchingNetworkFeatures() = isFetchingNetworkFeatures

fun OhioStateCoreActivity.setIsFetchingNetworkFeatures(value: Boolean) {
    isFetchingNetworkFeatures = value
}

fun OhioStateCoreActivityViewModel.getIsLoading() = isLoading

fun <T> app.startup.LoadResult<T>.getError() = error

fun <T> app.startup.LoadResult<T>.getValue() = value
