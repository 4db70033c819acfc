/*
 * Maps the current ride to its app service type as a StateFlow, passing each ride value, null
 * included, to the resolver. When isCab is true, a FINISHED or CANCELED ride maps to null instead
 * of being resolved.
 */
package app.ride8

import kotlinx.coroutines.flow.StateFlow
import ride.mapping2.GetRideUseCase
import app.service.GetAppServiceTypesUseCase
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.RideStatus
import app.dispatch.map

class GetRideServiceTypeUseCase(
    private val rideUseCase: GetRideUseCase,
    private val getAppServiceTypeFromRideUseCase: ResolveAppServiceTypeUseCase,
) : GetAppServiceTypesUseCase {

    override fun execute(isCab: Boolean): StateFlow<AppServiceType?> {
        return rideUseCase.getRide().map { ride ->
            // With the flag set, a finished or canceled ride has no service type.
            if (ride != null && isCab && (ride.status == RideStatus.FINISHED ||
                        ride.status == RideStatus.CANCELED)
            ) {
                null
            } else {
                getAppServiceTypeFromRideUseCase.execute(ride)
            }
        }
    }
}
