/*
 * Feeds each routing location it collects into the view model as the origin point, passing null on
 * when the location itself is null.
 */
package bottomsheetscaffold

import kotlinx.coroutines.flow.FlowCollector
import navigation.guidance.RoutingLocation

class OriginLocationCollector(
    private val vm: PreviewViewModel
) : FlowCollector<RoutingLocation?> {
    override suspend fun emit(value: RoutingLocation?) {
        vm.setOriginPoint(value?.latLng)
    }
}
