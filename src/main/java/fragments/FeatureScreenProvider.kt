package fragments

/** The feature flag screen's action: switch the developer flag set on or off. */
interface FeatureScreenProvider {
    fun updateFeatureFlags(enabled: Boolean)
}
