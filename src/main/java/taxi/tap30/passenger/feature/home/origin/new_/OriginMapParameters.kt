/*
 * Supplies the Koin parameters for the origin map as a function object, so a fresh holder is built
 * on each invoke from the screen's current state. The holder carries the resolved settings, a
 * location callback and a GPS callback, in that positional order.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import analytics4.log
import androidx.navigation.fragment.findNavController
import com.zalrerex.cartographer.LatLng
import home.R
import home.selectCurrentLocationEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import settings.OriginSettings
import taxi.tap30.passenger.feature.home.map.MapState
import taxi.tap30.passenger.feature.home.origin.OriginNavDirections

class OriginMapParameters(
    private val settings: Lazy<OriginSettings>,
    private val screen: OriginScreen
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(
        OriginScreen.resolveSettings(settings),
        { latLng: LatLng, fromUser: Boolean ->
            if (screen.mapState.currentState == MapState.MapStateKind.SelectOrigin) {
                screen.updateUserLocation(latLng, fromUser)
                log(selectCurrentLocationEvent)
            }
        },
        {
            screen.findNavController().navigate(
                OriginNavDirections.actionGlobalTurnGpsOn(screen.getString(R.string.home_gps_negative_button_title)),
            )
            // The callback reports true once the GPS screen has been opened.
            true
        },
    )
}
