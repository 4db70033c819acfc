/*
 * Gives the stream of banners to show for a given ride status.
 */
package app.banner4

import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.data.Banner
import taxi.tap30.passenger.domain.entity.RideStatus

interface BannerFlowProvider {
    fun executeFlow(rideStatus: RideStatus): Flow<Banner>
}
