package app.ride.preview

/**
 * Tells the server that a service's onboarding was shown to the user.
 */
interface RidePreviewOnboardingRepository {
    suspend fun reportOnboardingDisplay(serviceKey: String, screenType: String)
}
