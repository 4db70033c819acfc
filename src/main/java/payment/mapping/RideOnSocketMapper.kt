package payment.mapping

import taxi.tap30.api.RideOnSocketConfigDto
import taxi.tap30.passenger.domain.entity.RideOnSocketConfig

object RideOnSocketMapper {
    /**
     * A missing section turns the socket and long polling off; a missing longPolling block turns
     * only long polling off.
     */
    fun toRideOnSocketConfig(dto: RideOnSocketConfigDto?): RideOnSocketConfig =
        dto?.let {
            RideOnSocketConfig(
                enabled = it.enable,
                longPolling = it.longPolling?.enable ?: false,
            )
        } ?: RideOnSocketConfig.default
}
