/*
 * Flattens every service group from the core-services provider into one map from service key to
 * icon URL.
 */
package app.ridehistory.usecase

import app.state3.CoreServiceInitProvider
import ride.history2.ExtraParamsProvider

class CoreServicesIconsMapImpl(
    private val getCoreServicesMapUseCase: CoreServiceInitProvider,
) : ExtraParamsProvider {
    /**
     * The !! throws if the provider holds no value yet; when a key repeats across groups, toMap
     * keeps the last one.
     */
    override fun execute(): Map<String, String> = getCoreServicesMapUseCase.execute()
        .value!!.values.flatMap { v ->
            v.services.entries.map { (k, v) ->
                k to v.iconUrl
            }
        }.toMap()
}
