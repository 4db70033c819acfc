/*
 * Turns each cancellation notice from a flow into navigation to the ride cancellation-notice
 * screen. It copies the notice's texts, keys, appeal flag and ride id into the screen arguments.
 * Before navigating it ends the tracked ride-request moment. Null notices and notices without a
 * ride id are dropped.
 */
package home.sideeffects

import kotlinx.coroutines.flow.FlowCollector
import app.navigator.SollafenNavigator
import taxi.tap30.passenger.domain.entity.CancellationNotice
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.util.deeplink.CancellationArgs
import taxi.tap30.passenger.domain.util.deeplink.CancellationNoticeArgs

class CancellationNoticeCollector(
    private val navigator: SollafenNavigator,
) : FlowCollector<CancellationNotice?> {

    override suspend fun emit(value: CancellationNotice?) {
        if (value == null) {
            return
        }
        // A notice with a null ride id is ignored entirely, so no moment is ended and no screen is
        // opened.
        val rideId = value.rideId ?: return
        endDestinationEvent()
        navigator.navigateToScreen(
            SollafenScreen.Ride.CancellationNotice(
                CancellationArgs(
                    notice = CancellationNoticeArgs(
                        title = value.title,
                        description = value.description,
                        primaryButtonTitle = value.primaryButtonTitle,
                        secondaryButtonTitle = value.secondaryButtonTitle,
                    ),
                    key = value.key,
                    subKey = value.subKey,
                    rideId = rideId.id,
                    canAppeal = value.canAppeal,
                ),
            ),
        )
    }
}
