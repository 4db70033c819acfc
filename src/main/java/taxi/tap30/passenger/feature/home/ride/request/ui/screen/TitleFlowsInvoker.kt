/*
 * Hands the screen's title sources to a TitleFlowsHost: the origin hint state, the selected
 * entrance title, the nearby flow and pin text from the hint LiveData. Invoking the object and
 * calling invokeFlows do the same thing, and each call builds new flows.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.lifecycle.asFlow
import title.TitleFlowsHost

class TitleFlowsInvoker(
    private val host: TitleFlowsHost,
    private val screen: RideRequestScreen
) : () -> Unit {
    override fun invoke() = invokeFlows()

    fun invokeFlows() = host.setTitleFlows(
        originHintState = screen.originHintState,
        entranceTitle = screen.entranceViewModel.selectedEntranceTitle,
        nearbyFlow = screen.locationController.nearbyFlow(),
        pinTextFlow = PinTextFlow(screen.originHintHolder.hintLiveData.asFlow())
    )
}
