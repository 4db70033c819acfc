package taxi.tap30.passenger.ui.controller.ride

import gallaro.GallaRoState
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

/**
 * Provides the injection parameters: the navigator taken from [stateLazy],
 * the location-update handler and a constant-false flag provider.
 */
internal class ParametersProvider(
    private val stateLazy: Lazy<GallaRoState>,
    private val screen: GallaRoRedesignScreen
) : ParametersDefinition {
    /**
     * A definition may read these by position, so keep this order; a new handler is built on every
     * resolution.
     */
    override fun invoke() = parametersOf(
        GallaRoRedesignScreen.getGallaRoNavigator(stateLazy),
        LocationUpdateHandler(screen),
        BooleanFalseProvider()
    )
}
