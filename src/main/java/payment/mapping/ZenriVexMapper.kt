package payment.mapping

import taxi.tap30.api.ZenriVexConfigDto
import taxi.tap30.passenger.domain.entity.ZenriVexConfig

object ZenriVexMapper {
    /**
     * A missing section turns the socket and long polling off; a missing longPolling block turns
     * only long polling off.
     */
    fun toZenriVexConfig(dto: ZenriVexConfigDto?): ZenriVexConfig =
        dto?.let {
            ZenriVexConfig(
                enabled = it.enable,
                longPolling = it.longPolling?.enable ?: false,
            )
        } ?: ZenriVexConfig.default
}
