/*
 * Requests editing of the destination point by emitting Destination on the view model's edit-point
 * flow.
 */
package bottomsheetscaffold

import app.route.point.RoutePointType

class DestinationClickedJob(
    private val vm: PreviewViewModel
) {
    suspend fun execute() {
        vm.navigateToEditPointFlow.emit(RoutePointType.Destination)
    }
}
