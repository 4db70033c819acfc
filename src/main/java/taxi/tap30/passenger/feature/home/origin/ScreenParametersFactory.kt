/*
 * Builds the Koin parameter list for the select-origin screen: the resolved location component, a
 * location listener and the turn-on-GPS action. Koin reads these parameters by position, so their
 * order here must match the receiving definition.
 */
package taxi.tap30.passenger.feature.home.origin

import jp.a_2
import org.koin.core.parameter.parametersOf
import location.LocationComponent

internal class ScreenParametersFactory(
        private val locationComponent: Lazy<LocationComponent>,
        private val screen: SelectOriginScreen
) : Function0<a_2> {

    override fun invoke(): a_2 {
        return parametersOf(
                SelectOriginScreen.resolveLocationComponent(locationComponent),
                CurrentLocationListener(
                        screen
                ),
                TurnGpsOnAction(
                        screen
                )
        )
    }
}
