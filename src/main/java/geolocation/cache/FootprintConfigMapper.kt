/*
 * Converts footprint config between its cached DTO form and the app config model, copying both
 * fields unchanged in each direction.
 */
package geolocation.cache

import app.config3.FootprintConfig

public fun FootprintConfigCacheDto.toFootprintConfig(): FootprintConfig = FootprintConfig(
    enable = enable,
    sendingTimeIntervalSeconds = sendingTimeIntervalSeconds,
)

public fun FootprintConfig.toFootprintConfigCacheDto(): FootprintConfigCacheDto = FootprintConfigCacheDto(
    enable = enable,
    sendingTimeIntervalSeconds = sendingTimeIntervalSeconds,
)
