/*
 * Turns each camera position collected from a flow into a camera-idle call on the search view
 * model, using the position's target converted to coordinates.
 */
package riderequest.sideeffects

import com.zalrerex.cartographer.CameraPosition
import kotlinx.coroutines.flow.FlowCollector
import riderequest.viewmodel.RideRequestSearchViewModel
import taxi.tap30.passenger.domain.entity.toCoordinates

class CameraIdledCollector(
    private val searchViewModel: RideRequestSearchViewModel,
) : FlowCollector<CameraPosition> {

    override suspend fun emit(value: CameraPosition) {
        searchViewModel.cameraIdled(value.target.toCoordinates())
    }
}
