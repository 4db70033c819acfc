package app.banner.section

import app.banner2.BannerPlacement
import app.banner2.BannerRepository
import app.banner4.BannerFlowProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.mapNotNull
import taxi.tap30.passenger.data.Banner
import taxi.tap30.passenger.domain.entity.RideStatus

/**
 * The banner of the ride screen for a ride status: the first banner of the placement that the
 * status shows (finding a driver, pick-up, in ride); statuses without a placement show none.
 */
class BannerFlowProviderImpl(
    private val bannerRepository: BannerRepository,
) : BannerFlowProvider {

    override fun executeFlow(rideStatus: RideStatus): Flow<Banner> {
        val placement = when (rideStatus) {
            RideStatus.FINDING_DRIVER -> BannerPlacement.FINDING_DRIVER_BANNER
            RideStatus.DRIVER_ASSIGNED, RideStatus.DRIVER_ARRIVED -> BannerPlacement.PICK_UP_BANNER
            RideStatus.ON_BOARD -> BannerPlacement.IN_RIDE_BANNER
            else -> null
        } ?: return emptyFlow()
        return bannerRepository.getBanners(placement).mapNotNull { it.firstOrNull() }
    }
}
