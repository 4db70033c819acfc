/*
 * Holds in memory, for each service type, the tipping info of only the latest ride added, and lets
 * callers watch or change it for one ride. Adding a newer ride for the same service type replaces
 * the older entry. After that, lookups and tip updates for the older ride find no match. Every
 * change goes through MutableStateFlow.update, which reruns its transform when another write lands
 * first.
 */
package app.tip2

import app.dispatch.map
import app.tip.TippingDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TippingInfo

class TippingRepositoryImpl : TippingDataSource {
    // Latest ride and its tipping info for each service type
    private val tippingInfoByRide: MutableStateFlow<Map<AppServiceType, Pair<RideId, TippingInfo>>> =
        MutableStateFlow(emptyMap())

    override fun addRideTippingInfo(
        appServiceType: AppServiceType,
        rideId: RideId,
        tippingInfo: TippingInfo
    ) {
        tippingInfoByRide.update {
            it + (appServiceType to (rideId to tippingInfo))
        }
    }

    override fun tippingInfoFlow(appServiceType: AppServiceType, rideId: RideId) =
        tippingInfoByRide.map {
            // Yields the info only while the stored ride for this service type equals rideId. It
            // yields null before any add or once another ride has replaced it.
            if (it[appServiceType]?.first == rideId) {
                it[appServiceType]?.second
            } else {
                null
            }
        }

    override fun updateRideTip(appServiceType: AppServiceType, rideId: RideId, tip: Tip) {
        // A tip for a ride that is not the current one for its service type is ignored.
        if (tippingInfoByRide.value[appServiceType]?.first ==
            rideId
        ) {
            tippingInfoByRide.update { map ->
                map[appServiceType]?.let {
                    // Only the tip field of the stored TippingInfo is replaced, and the entry
                    // stays keyed to the same ride.
                    map + (appServiceType to (rideId to it.second.copy(tip = tip)))
                } ?: map
            }
        }
    }
}
