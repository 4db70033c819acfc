/*
 * Groups destination-first feature settings: a version, an auto origin confirmation flag and an
 * onboarding display count.
 */
package taxi.tap30.passenger.domain.entity

data class DestinationFirstFeatureConfig(
    val version: DestinationFirstVersion,
    val autoOriginConfirmation: Boolean,
    val onboardingDisplayCount: Int,
) {
    companion object {
        /**
         * Fallback with Unknown version, confirmation on, zero onboarding displays.
         */
        val Default = DestinationFirstFeatureConfig(
            version = DestinationFirstVersion.Unknown,
            autoOriginConfirmation = true,
            onboardingDisplayCount = 0,
        )
    }
}
