/*
 * Copies the DTO's low, normal and high strings, in that positional order, into the domain traffic
 * status config.
 */
@file:JvmName("TrafficStatusSettingConfigDtoKt")

package taxi.tap30.api.models.pricetransparency

import taxi.tap30.passenger.domain.entity.pricetransparency.TrafficStatusSettingConfig

fun TrafficStatusSettingConfigDto.toTrafficStatusConfig(): TrafficStatusSettingConfig {
    return TrafficStatusSettingConfig(this.low, this.normal, this.high)
}
