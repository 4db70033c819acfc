/*
 * Copies the single enable flag between LogConfigCacheDto and LogConfig, one function per
 * direction.
 */
package app.analytics.mapper

import app.analytics8.LogConfig

public fun LogConfigCacheDto.toLogConfig(): LogConfig {

    return LogConfig(this.enable)
}

public fun LogConfig.toLogConfigCacheDto(): LogConfigCacheDto {
    return LogConfigCacheDto(this.enable)
}
