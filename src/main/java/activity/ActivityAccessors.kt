package activity

// Getter-style names the activity's helpers call for the activity's properties.
fun OhioStateCoreActivity.getCoreService() = coreService.ohioStateCoreService

fun OhioStateCoreActivity.getUser() = user

fun OhioStateCoreActivity.getUserPreferencesRepository() = userPreferencesRepository

fun OhioStateCoreActivity.getMainViewModel() = viewModel

fun OhioStateCoreActivity.getHasPendingDeepLink() = hasPendingDeepLink

fun OhioStateCoreActivity.setHasPendingDeepLink(value: Boolean) {
    hasPendingDeepLink = value
}

fun OhioStateCoreActivityViewModel.getIsLoading() = isLoading

fun <T> app.startup.LoadResult<T>.getError() = error

fun <T> app.startup.LoadResult<T>.getValue() = value
