/*
 * Copies enable and projectId unchanged between the cache DTO and ClarityConfig, in both
 * directions.
 */
package geolocation.cache

import app.config3.ClarityConfig

fun ClarityConfigCacheDto.toClarityConfig() = ClarityConfig(
    enable = this.enable,
    projectId = this.projectId
)

fun ClarityConfig.toClarityConfigCacheDto() = ClarityConfigCacheDto(
    enable = this.enable,
    projectId = this.projectId
)
