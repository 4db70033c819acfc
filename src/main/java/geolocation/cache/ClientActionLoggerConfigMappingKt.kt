/*
 * Converts between the cached logger settings and ClientActionLoggerConfig in both directions.
 * Both functions copy the same six fields, so converting one way and back gives the same field
 * values.
 */
package geolocation.cache

import app.config3.ClientActionLoggerConfig

/**
 * Copies each field as it is, including nulls, and fills in no defaults, so a cached entry with
 * null limits yields a config with null limits.
 */
internal fun ClientActionLoggerConfigCacheDto.toClientActionLoggerConfig() = ClientActionLoggerConfig(
    enable = enable,
    serverUrl = serverUrl,
    timeIntervalBySecondsForSendingData = timeIntervalBySecondsForSendingData,
    maxItemCountForSendingData = maxItemCountForSendingData,
    maxDataSizeForSendingKb = maxDataSizeForSendingKb,
    maxDatabaseSizeMb = maxDatabaseSizeMb,
)

/**
 * Does the reverse of toClientActionLoggerConfig over the same six fields.
 */
internal fun ClientActionLoggerConfig.toClientActionLoggerConfigCacheDto() =
    ClientActionLoggerConfigCacheDto(
        enable = enable,
        serverUrl = serverUrl,
        timeIntervalBySecondsForSendingData = timeIntervalBySecondsForSendingData,
        maxItemCountForSendingData = maxItemCountForSendingData,
        maxDataSizeForSendingKb = maxDataSizeForSendingKb,
        maxDatabaseSizeMb = maxDatabaseSizeMb,
    )
