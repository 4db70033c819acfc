package wallet.usecase

import app.wallet.usecase.LatestStatusFetcher
import payment2.PaymentStatus
import ride.mapping2.GetRideUseCase
import wallet.repository.PaymentStatusRepository

class ActiveRidePaymentStatusUseCase(
    private val repository: PaymentStatusRepository,
    private val getActiveRideUseCase: GetRideUseCase,
) : LatestStatusFetcher {
    override suspend fun execute(): PaymentStatus? {
        // Reads the ride's current value once. With no active ride it returns null and never
        // queries the repository.
        val rideId = getActiveRideUseCase.ride.value?.id
        return rideId?.let { repository.getPaymentStatus(it.id) }
    }
}
