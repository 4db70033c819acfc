/*
 * Sends a prebook ride request built from the current ride preview params, the selected prebook
 * date and the selected service. Each source is read once with first() rather than observed.
 */
package ridepreview.usecase

import kotlinx.coroutines.flow.first
import app.mapper.CoordinatesMapper
import app.prebook2.PreBookRepository
import app.ixdadex.GetRidePreviewParamsUseCase
import taxi.tap30.api.toCoordinatesDto
import taxi.tap30.passenger.ridepreview.data.api.dto.prebook.PreBookRideRequestDto
import taxi.tap30.passenger.ridepreview.data.api.dto.prebook.PreBookServiceOptionsDto

class RequestPrebookRideUseCase(
  private val getRidePreviewParamsUseCase: GetRidePreviewParamsUseCase,
  private val repository: PreBookRepository,
  private val getPrebookSelectedDateFlowUseCase: GetPrebookSelectedDateFlowUseCase,
  private val getSelectedServiceRidePreviewUseCase: GetSelectedServiceRidePreviewUseCase,
) {
  suspend fun execute() {
    // Null params end the call before the date or service is read and before any request is sent.
    val rideParams = getRidePreviewParamsUseCase.execute().first() ?: return
    // Unset silent mode or trunk options are sent as false, and the origin and each destination
    // are converted to coordinates with destination order kept.
    val request = PreBookRideRequestDto(
      origin = CoordinatesMapper.toCoordinates(rideParams.origin.toCoordinatesDto()),
      destinations = rideParams.destinations.map { CoordinatesMapper.toCoordinates(it.toCoordinatesDto()) },
      waitingTime = rideParams.waitingTime,
      serviceOptions = PreBookServiceOptionsDto(
        silentMode = rideParams.silentMode ?: false,
        needTrunk = rideParams.needTrunk ?: false,
      ),
      // Without a selected date this becomes the text "null".
      prebookTime = getPrebookSelectedDateFlowUseCase.execute().first()?.selectedTime?.value.toString(),
    )
    // Requires a selected service with a non-null key; otherwise the !! throws after the request
    // DTO is built and nothing reaches the repository.
    repository.requestPreBookRide(
      dto = request,
      dispatchingId = getSelectedServiceRidePreviewUseCase.execute().first()?.ridePreviewServiceUiModel?.key?.value!!,
    )
  }
}
