/*
 * Decides from the current core service's feature config for the ride's service whether the bid
 * button shows while finding, and streams that decision.
 */
package intercity.bidding.usecase

import app.state3.CoreServiceProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.Ride

public class ShouldShowBidButtonAtFindingUseCase(
    private val getRideUseCase: GetRideUseCase,
    private val getCurrentCoreService: CoreServiceProvider,
) {
    public fun shouldShowBidButton(ride: Ride): Boolean {
        // A missing link anywhere in this chain, such as no entry for the ride's service key,
        // yields false.
        return getCurrentCoreService.invoke()
            ?.services
            ?.get(ride.serviceKey)
            ?.featuresConfig
            ?.showBidButtonAtFinding ?: return false
    }

    /**
     * A null ride maps to false, and equal consecutive values are dropped.
     */
    public fun execute(): Flow<Boolean> =
        getRideUseCase
            .getRide()
            .map { ride -> if (ride != null) shouldShowBidButton(ride) else false }
            .distinctUntilChanged()
}
