package app.ride8

import androidx.compose.runtime.internal.StabilityInferred
import app.ride3.UrgentRideInput
import app.state4.RideRepository
import ride.mapping2.FetchRideUseCase
import usecase.SuspendRideUseCase

@StabilityInferred(parameters = 0)
class SubmitUrgentRideUseCase(
    val rideRepository: RideRepository,
    private val fetchRideUseCase: FetchRideUseCase
) : SuspendRideUseCase<UrgentRideInput, Unit>() {

    /**
     * The refetch brings the local ride up to date after the urgent change. If makeDorreVan
     * throws, the refetch does not run.
     */
    override suspend fun coroutine(input: UrgentRideInput) {
        rideRepository.makeDorreVan(input.rideId)
        fetchRideUseCase.execute()
    }
}
