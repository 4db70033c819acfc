/*
 * Does nothing with the map pin view it is given; invoking it has no effect.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import kotlin.jvm.functions.Function1
import taxi.tap30.core.ui.view.MapPinViewNew

private object NoOpMapPinConsumer : Function1<MapPinViewNew, Unit> {
    override fun invoke(it: MapPinViewNew) {
    }
}
