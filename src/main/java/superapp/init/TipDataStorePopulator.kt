package superapp.init

import app.tip.TippingDataSource
import app.state3.SuspendTask
import app.view.util.isNotNull
import kotlinx.coroutines.flow.collectLatest
import taxi.tap30.passenger.domain.entity.ActiveTip
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId

/**
 * SuperApp Init keeps track of the tipping info of the active ride or active tip of the user
 * @see SuperAppInitRepository.coreServicesMap
 *
 * Every update of the core services map stores the tipping info
 * of each service in the tip data store
 */
internal class TipDataStorePopulator(
    private val superAppInitRepository: SuperAppInitRepository,
    private val tipDataStore: TippingDataSource,
) : SuspendTask {
    override suspend fun execute() {
        // A newer map cancels an unfinished pass. A null map stores nothing and leaves earlier
        // entries untouched.
        superAppInitRepository.coreServicesMap.collectLatest {
            it?.entries?.forEach { coreServiceInit ->
                val serviceType = coreServiceInit.key
                val activeTip: ActiveTip? = coreServiceInit.value.activeTip
                val completedActiveRide: Ride? = coreServiceInit.value.activeRide

                // The active ride's tipping info wins over the pending active tip
                val tippingInfo = (completedActiveRide?.tippingInfo)
                // The !! below holds because tippingInfo is non-null only when completedActiveRide
                // is.
                if (tippingInfo != null) {
                    tipDataStore.addRideTippingInfo(
                        serviceType, completedActiveRide!!.id,
                        tippingInfo
                    )
                } else if (activeTip != null) {
                    tipDataStore.addRideTippingInfo(
                        serviceType, RideId(activeTip.rideId),
                        activeTip.tippingInfo
                    )
                }
            }
        }
    }
}
