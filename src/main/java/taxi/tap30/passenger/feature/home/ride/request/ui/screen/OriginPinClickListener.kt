/*
 * Click handler for the origin pin: it first triggers origin selection with a false flag, then
 * logs the select origin pin analytics event.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import analytics4.log
import android.view.View
import events.selectOriginPinEvent
import kotlin.jvm.functions.Function1

private class OriginPinClickListener(
    private val screen: RideRequestScreen,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        screen.selectOriginDefault(false)
        log(selectOriginPinEvent)
    }
}
