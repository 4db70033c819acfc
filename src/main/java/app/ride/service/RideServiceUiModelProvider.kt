/*
 * Picks which set of ride-service UI factories to use for the current ride. It gets the ride
 * service type use case and the ride use case from Koin, reads the ride's current value once,
 * classifies it and maps each service type to one of the shared models held in
 * RideServiceUiModels.
 */
package app.ride.service

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import ride.mapping2.GetRideUseCase
import ride.servicetype.RideServiceType
import ride.servicetype.RideServiceTypeUseCase

internal object RideServiceUiModelProvider : KoinComponent {

    internal fun getRideServiceUiModel(): RideServiceUiModels {
        // This object implements only KoinComponent, so the cast yields null and both lookups go
        // to the root scope.
        val serviceTypeUseCase = ((this as? KoinScopeComponent)?.scope
            ?: getKoin().scopeRegistry.rootScope).get<RideServiceTypeUseCase>(
            RideServiceTypeUseCase::class, null, null
        )
        val rideUseCase = ((this as? KoinScopeComponent)?.scope
            ?: getKoin().scopeRegistry.rootScope).get<GetRideUseCase>(GetRideUseCase::class, null, null)
        val ride = rideUseCase.ride.value
        val rideServiceType = ride?.let {
            serviceTypeUseCase.execute(ride)
        }
        // Without a ride, the cab model is used
        val rideServiceUiModel = when (rideServiceType) {
            RideServiceType.Normal, null -> RideServiceUiModels.cabRideServiceUiModel
            RideServiceType.Line -> RideServiceUiModels.lineRideServiceUiModel
            RideServiceType.BikeDelivery -> RideServiceUiModels.bikeDeliveryRideServiceUiModel
            RideServiceType.CarDelivery -> RideServiceUiModels.carDeliveryRideServiceUiModel
        }
        return rideServiceUiModel
    }
}
