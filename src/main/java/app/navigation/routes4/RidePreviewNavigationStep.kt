package app.navigation.routes4

/**
 * The steps of the ride preview flow, from the first preview to the submitted request.
 */
sealed class RidePreviewNavigationStep {
    object Initial : RidePreviewNavigationStep()
    object Guide : RidePreviewNavigationStep()
    object Delivery : RidePreviewNavigationStep()
    object Prebook : RidePreviewNavigationStep()
    object Confirmation : RidePreviewNavigationStep()
    object RideRequest : RidePreviewNavigationStep()
    object RideSubmitted : RidePreviewNavigationStep()
    object InstantService : RidePreviewNavigationStep()
    object NoInstantService : RidePreviewNavigationStep()
}
