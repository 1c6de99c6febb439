package activity

import app.service.getDisabledNetworkFeatures

/** Fetches the disabled network features once at a time, then clears the loading flag guard and marks loading. */
internal object CheckNetworkFeaturesAction {
    suspend operator fun invoke(activity: OhioStateCoreActivity) {
        // The fetching flag serves as the guard, so a second call during the fetch does
        // nothing.
        if (!activity.getIsFetchingNetworkFeatures()) {
            activity.setIsFetchingNetworkFeatures(true)
            getDisabledNetworkFeatures(activity.getCoreService())
            activity.setIsFetchingNetworkFeatures(false)
            // Loading is turned on only by the call that ran the fetch.
            activity.getMainViewModel().getIsLoading().setValue(true)
        }
    }
}
