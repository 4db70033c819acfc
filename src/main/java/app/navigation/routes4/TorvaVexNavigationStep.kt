package app.navigation.routes4

/**
 * The steps of the ride preview flow, from the first preview to the submitted request.
 */
sealed class TorvaVexNavigationStep {
    object Initial : TorvaVexNavigationStep()
    object Guide : TorvaVexNavigationStep()
    object Delivery : TorvaVexNavigationStep()
    object Prebook : TorvaVexNavigationStep()
    object Confirmation : TorvaVexNavigationStep()
    object RideRequest : TorvaVexNavigationStep()
    object RideSubmitted : TorvaVexNavigationStep()
    object InstantService : TorvaVexNavigationStep()
    object NoInstantService : TorvaVexNavigationStep()
}
