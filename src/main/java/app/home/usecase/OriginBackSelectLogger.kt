/*
 * Logs the origin back-select analytics event with the user id and a fixed name for the currently
 * selected service.
 */
package app.home.usecase

import analytics4.log
import app.ridepreview.analytics2.originBackSelectEvent
import app.service.AppServiceFlowUseCase
import task.IntTask
import taxi.tap30.passenger.domain.entity.AppServiceType

class OriginBackSelectLogger(
  private val getUserIdUseCase: IntTask,
  private val getSelectedServiceUseCase: AppServiceFlowUseCase,
) {
  fun execute() {
    val selectedService = getSelectedServiceUseCase.execute().value
    // Reads the selection once; with no selection it returns before the user id is fetched and
    // logs nothing.
    if (selectedService == null) return
    // Each Tile case has its own name and every Grid service shares "grid", so the when is
    // exhaustive without an else.
    val serviceName = when (selectedService) {
      AppServiceType.Tile.Cab -> "cab"
      AppServiceType.Tile.Delivery -> "peyk"
      AppServiceType.Tile.Others -> "others"
      AppServiceType.Tile.InterCity -> "intercity"
      AppServiceType.Tile.Pakro -> "pakro"
      AppServiceType.Tile.Prebook -> "prebook"
      AppServiceType.Tile.Calbevan -> "calbevan"
      is AppServiceType.Grid -> "grid"
    }
    log(
      originBackSelectEvent(
        userId = getUserIdUseCase.execute(),
        serviceName = serviceName
      )
    )
  }
}
