package taxi.tap30.passenger.ui.controller.ride

import analytics.log
import events.InRideEvents
import viewmodels.RideShareViewModel

class ShareRideAction(private val screen: InRideRedesignScreen) : () -> Unit {
    override fun invoke() {
        // The event is logged on every tap, before any share text is read.
        log(InRideEvents.autoShareRideRight)
        // Throws if driverChatFlow holds a state other than RideShareViewModel.State.
        val driverChatState = screen.driverChatFlow.getCurrentState() as RideShareViewModel.State
        driverChatState.shareRideText.onLoad(ShareTextAction(screen))
    }
}
