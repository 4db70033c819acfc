/*
 * Turns the current ride and safety status into an address-card configuration that updates as
 * either one changes. Each combined pair becomes one AddressConfig. Subclasses decide whether
 * safety matters, which ride types allow destination actions, and the destination limit. A penalty
 * is in force only while safety matters and the status is InProgress. The app config is read again
 * for every emission, not observed as a flow.
 */
package passenger.safety.state

import app.address2.AddressConfig
import app.address2.RoutePoint
import app.dispatch.combine
import app.dispatch.map
import app.config4.GetAppConfigUseCase
import ride.mapping2.GetRideAddressesUseCase
import ride.mapping2.GetRideUseCase
import ride.mapping2.GetSafetyStatusUseCase
import editride.SafetyState
import taxi.tap30.passenger.domain.entity.Ride
import kotlinx.coroutines.flow.StateFlow as y0_2

abstract class SafetyCardStateUseCase(
    private val getRideUseCase: GetRideUseCase,
    private val getSafetyStatusUseCase: GetSafetyStatusUseCase,
    private val getRideAddressesUseCase: GetRideAddressesUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase
) {
    /**
     * Both flows feed the result, so a new value from either rebuilds the whole config; a null
     * ride gives an empty address list and forbids adding destinations.
     */
    fun execute(): y0_2<AddressConfig> =
        getRideUseCase.getRide().combine(
            getSafetyStatusUseCase.execute()
        ) { ride, safety -> ride to safety }
            .map { (ride, safety) ->
                val maxNumDestinations = getMaxDestinations(ride)
                // When a penalty is in force, the origin is never marked as a return and
                // destination actions and adding are both refused.
                val isPenaltyApplicable = isPenaltyApplicable(safety)
                AddressConfig(
                    addresses = ride?.let {
                        val rideAddress = getRideAddressesUseCase.execute(it)
                        // Has return is only set while the new change destination API is disabled
                        val hasReturn = !isNewChangeDestinationApiEnabled() && ride.hasReturn
                        // The origin always comes first, then the destinations in their order; a
                        // ride with two destinations yields three route points.
                        listOf(
                            RoutePoint.Origin(
                                description = rideAddress.origin,
                                isReturn = !isPenaltyApplicable && hasReturn
                            )
                        ) + rideAddress.destinations.map { RoutePoint.Destination(it) }
                    } ?: emptyList(),
                    maxDestinationCount = maxNumDestinations,
                    isDestinationActionAllowed = isSafetyImportant() &&
                            !isPenaltyApplicable &&
                            isDestinationActionAllowedByRideType(ride),
                    isAddDestinationAllowed = ride != null &&
                            isSafetyImportant() &&
                            !isPenaltyApplicable,
                    isDeleteDestinationAllowed = isOldChangeDestinationApi
                )
            }

     abstract fun isSafetyImportant(): Boolean
     abstract fun isDestinationActionAllowedByRideType(ride: Ride?): Boolean
     abstract fun getMaxDestinations(ride: Ride?): Int

    private fun isPenaltyApplicable(safety: SafetyState): Boolean =
        isSafetyImportant() && safety is SafetyState.InProgress

    private fun isNewChangeDestinationApiEnabled() : Boolean {
        // Takes the config flow's current value once, without subscribing, so a config change is
        // only seen on the next ride or safety emission.
        val appConfig = getAppConfigUseCase.execute().value
        // A null config or null flag counts as disabled.
        return appConfig?.newChangeDestinationApi?.enable == true
    }

    /**
     * Deleting is allowed exactly when the new API flag is off; the config is re-read on each
     * access.
     */
    private val isOldChangeDestinationApi
        get() = !isNewChangeDestinationApiEnabled()
}
