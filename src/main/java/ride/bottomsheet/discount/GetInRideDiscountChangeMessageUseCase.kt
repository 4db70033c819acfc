package ride.bottomsheet.discount

import app.util.orZero
import discount.RideDiscountCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import ride.mapping2.GetRideUseCase
import ride.ui.model.InRideDiscountChangeMessageType
import ride.ui.model.RideDiscount
import taxi.tap30.passenger.domain.entity.Ride

class GetInRideDiscountChangeMessageUseCase(
    private val getRideUseCase: GetRideUseCase,
    private val inRideDiscountChangeMessageRepository: RideDiscountCache
) {
    /**
     * Only a change in destinations triggers a new comparison. transformLatest cancels one still
     * running, and repeated identical messages are dropped at the end.
     */
    fun execute() = getRideUseCase.getRide()
        .filterNotNull()
        .distinctUntilChangedBy(::extractDestinations)
        .transformLatest { emitAll(transformToChangeDiscountMessage(RideDiscount(rideId = it.id.id, discountAmount = it.discountAmount))) }
        .distinctUntilChanged()

    private fun extractDestinations(ride: Ride) = ride.destinations

    suspend fun transformToChangeDiscountMessage(discount: RideDiscount): Flow<InRideDiscountChangeMessageType> = flow {
        inRideDiscountChangeMessageRepository.getCachedRideDiscount().apply {

            // A discount of another ride is only replaced, never compared.
            if (this == null || this.rideId != discount.rideId) {
                inRideDiscountChangeMessageRepository.setCachedRideDiscount(discount)
                return@flow
            }

            // A missing amount counts as zero. For example, a cached 0 and a new 5000 give
            // Activated, a cached 5000 and a new 0 give Deactivated, and 3000 to 5000 gives
            // nothing.
            val shouldActivate = (this.discountAmount.orZero() <= 0) && (discount.discountAmount > 0)
            val shouldDeactivate = (this.discountAmount.orZero() > 0) && (discount.discountAmount.orZero() <= 0)

            if (shouldActivate) {
                emit(InRideDiscountChangeMessageType.Activated)
            }

            if (shouldDeactivate) {
                emit(InRideDiscountChangeMessageType.Deactivated)
            }
            // The cache is updated after emitting, so the next comparison starts from this amount.
            inRideDiscountChangeMessageRepository.setCachedRideDiscount(discount)
        }
    }
}
