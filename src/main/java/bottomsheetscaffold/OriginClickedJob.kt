/*
 * Requests editing of the origin point by emitting Origin on the view model's edit-point flow.
 */
package bottomsheetscaffold

import app.route.point.RoutePointType

class OriginClickedJob(
    private val vm: PreviewViewModel
) {
    suspend fun execute() {
        vm.navigateToEditPointFlow.emit(RoutePointType.Origin)
    }
}
