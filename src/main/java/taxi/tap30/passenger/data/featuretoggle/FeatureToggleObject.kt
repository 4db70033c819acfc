package taxi.tap30.passenger.data.featuretoggle

/**
 * Entry point for callers that check toggles as `FeatureToggles.isFeatureEnabled(...)`.
 */
object FeatureToggles {
    fun isFeatureEnabled(vararg featureToggle: FeatureToggle): Boolean =
        featureToggle.all { it.enabled }
}
