package taxi.tap30.passenger.ui.controller.ride

import inride.InRideState
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

/**
 * Provides the injection parameters: the navigator taken from [stateLazy],
 * the location-update handler and a constant-false flag provider.
 */
internal class ParametersProvider(
    private val stateLazy: Lazy<InRideState>,
    private val screen: InRideRedesignScreen
) : ParametersDefinition {
    /**
     * A definition may read these by position, so keep this order; a new handler is built on every
     * resolution.
     */
    override fun invoke() = parametersOf(
        InRideRedesignScreen.getInRideNavigator(stateLazy),
        LocationUpdateHandler(screen),
        BooleanFalseProvider()
    )
}
