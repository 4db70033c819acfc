package inride.pricepreview

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import app.state4.RideRepository
import taxi.tap30.passenger.domain.entity.InRideOptionsPricePreview
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.RideId

class InRideOptionsPricePreviewUseCase(
    private val rideRepository: RideRepository,
) {
    /**
     * replay = 1 hands the latest request to a collector that starts later; with DROP_OLDEST,
     * tryEmit never fails and only the newest pending request is kept.
     */
    private val priceRequests =
        MutableSharedFlow<RequestParam>(
            replay = 1,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    fun previewedPriceResult(): Flow<Result<InRideOptionsPricePreview?>> {
        // Fetches only after 1000 ms with no new request; mapLatest cancels a fetch still running
        // when a newer request arrives.
        return priceRequests
            .debounce(1000)
            .mapLatest {
                // Failures become Result values, so one failed fetch does not end the flow.
                runCatching {
                    rideRepository.getInRideOptionsPricePreview(
                        rideId = it.rideId,
                        destinations = it.destinations,
                        hasReturn = it.hasReturn,
                        waitingTime = it.waitingTime
                    )
                }.onFailure { if (it is CancellationException) throw it }
            }
    }

    fun refreshPreviewPrice(
        rideId: RideId,
        destinations: List<Place>,
        hasReturn: Boolean,
        waitingTime: Int,
    ) {
        priceRequests.tryEmit(
            RequestParam(
                rideId = rideId,
                destinations = destinations,
                hasReturn = hasReturn,
                waitingTime = waitingTime
            )
        )
    }

    data class RequestParam(
        val rideId: RideId,
        val destinations: List<Place>,
        val hasReturn: Boolean,
        val waitingTime: Int,
    )
}
